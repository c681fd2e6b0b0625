/*
 * Orders integers as all equal under strategy 0; otherwise it orders basketball table entries by
 * rank, then by favoriteTeam descending, then by club name using the default locale's Collator.
 */
package app.table

import java.text.Collator
import java.util.Comparator
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

class BasketballTableComparator(val strategy: Int): Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (strategy) {
            // Integers are all treated as equal
            0 -> {
                // These casts still throw if either argument is not an Int, even though the result
                // is always 0.
                o1 as Int
                o2 as Int
                0
            }
            else -> compareDomain(o1 as BasketballTableEntry, o2 as BasketballTableEntry)
        }
    }

    private fun compareDomain(o1: BasketballTableEntry, o2: BasketballTableEntry): Int {
        o1.rank.compareTo(o2.rank)
            .takeIf { it != 0 }
            ?.let { return it }

        (-1 * o1.favoriteTeam.compareTo(o2.favoriteTeam))
            .takeIf { it != 0 }
            ?.let { return it }

        return Collator.getInstance().compare(o1.contestantClubName, o2.contestantClubName)
    }
}
