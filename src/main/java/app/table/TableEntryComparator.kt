/*
 * Strategy 0 puts -1 ahead of every other Int, strategy 1 uses natural key order, and other
 * strategies order entries by position, then favoriteTeam descending, then team name using the
 * default locale's Collator.
 */
package app.table

import java.text.Collator
import java.util.Comparator
import se.velrivik.pitch.model.entities.team.TableEntry

/**
 * Strategy 0 compares Ints, 1 compares map entries by key, and any other value compares
 * TableEntry.
 */
class TableEntryComparator(val strategy: Int) : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (strategy) {
            // -1 sorts before every other value
            0 -> {
                val first = o1 as Int
                val second = o2 as Int
                // Example: 3 vs 7 gives -4, so 3 comes first. -1 vs -5 gives -1, which puts -1
                // first, whereas plain subtraction would give 4.
                when {
                    first == -1 -> {
                        if (second == -1) {
                            0
                        } else {
                            -1
                        }
                    }
                    second == -1 -> 1
                    else -> first - second
                }
            }
            1 -> java.util.Map.Entry.comparingByKey<Comparable<Any>, Any?>()
                .compare(o1 as Map.Entry<Comparable<Any>, Any?>, o2 as Map.Entry<Comparable<Any>, Any?>)
            else -> compareDomain(o1 as TableEntry, o2 as TableEntry)
        }
    }

    private fun compareDomain(o1: TableEntry, o2: TableEntry): Int {
        o1.position.compareTo(o2.position)
            .takeIf { it != 0 }
            ?.let { return it }

        (-1 * o1.favoriteTeam.compareTo(o2.favoriteTeam))
            .takeIf { it != 0 }
            ?.let { return it }

        return Collator.getInstance().compare(o1.teamName, o2.teamName)
    }
}
