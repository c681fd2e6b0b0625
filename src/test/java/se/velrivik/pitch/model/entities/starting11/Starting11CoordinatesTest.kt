/*
 * Checks the player positions of a 4-4-2 formation as fractions of the pitch. On the home side,
 * the holders run from the goalkeeper at y 0.125 forward, and each line's players are spread
 * evenly across x. The away side lists the same lines in reverse order, at mirrored y values.
 */
package se.velrivik.pitch.model.entities.starting11

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric: the coordinates read Build.VERSION.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Starting11CoordinatesTest {
    /**
     * Parsed from the lineup name for each test instance.
     */
    private val formation = Starting11Formation.fromLineupName("4-4-2")

    @Test
    fun homeLinesRunFromTheGoalkeeperForward() {
        val holders = formation.playerHolders

        assertEquals(11, holders.size)
        assertEquals(Starting11PlayerHolder(0.5, 0.125), holders.first())
        // The four defenders sit at the centres of four equal quarters of the width: 0.125, 0.375,
        // 0.625 and 0.875.
        assertEquals(listOf(0.125, 0.375, 0.625, 0.875), holders.subList(1, 5).map { it.x })
        assertEquals(listOf(0.25 to 0.875, 0.75 to 0.875), holders.takeLast(2).map { it.x to it.y })
    }

    @Test
    fun awaySideReversesTheLines() {
        val holders = formation.awayPlayerHolders

        // The away list starts with the two forwards at y 0.125, where the home side's goalkeeper
        // stands.
        assertEquals(listOf(0.25 to 0.125, 0.75 to 0.125), holders.take(2).map { it.x to it.y })
        assertEquals(Starting11PlayerHolder(0.5, 0.875), holders.last())
    }
}
