package app.login2

import java.util.Comparator
import se.velrivik.pitch.model.entities.response.Player

/**
 * Compares two [Player] objects by their birthdays in descending order,
 * so the most recent birthday comes first.
 */
class PlayerBirthdayComparator<T> : Comparator<Player> {

    /**
     * Kotlin's compareValues ranks null below any value, so with the arguments swapped, players
     * without a birthday sort last.
     */
    override fun compare(o1: Player, o2: Player): Int {
        // Reverse order: most recent birthday first
        return compareValues(o2.birthday, o1.birthday)
    }
}
