/*
 * Computes normalized 0..1 pitch positions for a starting eleven from a formation string.
 * getPlayerHolders turns the formation into counts of players per line. It spaces the lines evenly
 * along one axis and the players evenly within each line, giving one holder per player. Slot
 * centres are memoized in one map that all callers share.
 */
package se.velrivik.pitch.model.entities.starting11

import android.os.Build

import app.lineup2.TeamSide

object Starting11Coordinates {
    private const val MAX_RATIO = 1.0
    /**
     * Keyed by (slot count, slot index). A key's value never changes, and nothing removes entries.
     */
    private val cache = mutableMapOf<Pair<Int, Int>, Double>()

    private fun calculatePercentages(
        itemsInLine: Int
    ) = (0 until itemsInLine).toList().map {
        obtainPlayerPosition(itemsInLine, it)
    }

    // Centre of slot positionInLine when the line is split into itemsInLine equal slots.
    private fun calculatePlayerPosition(
        itemsInLine: Int,
        positionInLine: Int
    ): Double {
        val percent = MAX_RATIO / itemsInLine
        // Example: 4 slots give a width of 0.25, so slot 2 is centred at 0.125 + 0.5 = 0.625.
        val coordinate = (percent / 2) + positionInLine * percent
        
        // Map.putIfAbsent needs API 24. Older devices check for the key and then put.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cache.putIfAbsent(Pair(itemsInLine, positionInLine), coordinate)
        } else {
            if (cache[Pair(itemsInLine, positionInLine)] == null) {
                cache[Pair(itemsInLine, positionInLine)] = coordinate
            }
        }
        return coordinate
    }

    private fun obtainPlayerPosition(
        itemsInLine: Int,
        positionInLine: Int
    ): Double {
        return cache[Pair(itemsInLine, positionInLine)] ?: calculatePlayerPosition(itemsInLine, positionInLine)
    }

    internal fun getPlayerHolders(formation: Starting11Formation, direction: TeamSide): List<Starting11PlayerHolder> {
        // Prepends 1 for the goalkeeper, so "4-4-2" gives [1, 4, 4, 2]. A part that is not a
        // number makes toInt throw.
        val lineDistribution = "1-${formation.displayName}".split("-").map { it.toInt() }.let {
            // Reversing the lines for the away side puts the goalkeeper at the opposite end.
            if (direction.isAway()) {
                it.reversed()
            } else {
                it
            }
        }
        val indexesMatrix = lineDistribution.map { (0 until it).toList() }
        // With 4 lines, the line coordinates are 0.125, 0.375, 0.625 and 0.875.
        val lineCoordinates = calculatePercentages(lineDistribution.size)
        return indexesMatrix
            .mapIndexed { lineIndex: Int, rowIndexes: List<Int> ->
                val lineCoordinate = lineCoordinates[lineIndex]
                val rowCoordinates = calculatePercentages(rowIndexes.size)
                rowCoordinates.map {
                    // Each player gets its slot centre within the line plus the coordinate shared
                    // by the whole line.
                    Starting11PlayerHolder(
                        it,
                        lineCoordinate
                    )
                }
            }.flatten()
    }
}
