/*
 * Orders players by birthday, latest first, because the arguments are swapped; null birthdays sort
 * last.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Player

class PlayerBirthdayComparator<T> : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int =
            compareValues((second as Player).birthday, (first as Player).birthday)
}
