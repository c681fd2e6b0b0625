/*
 * Checks that GamAdLoader, given a profile request with targeting values, reports exactly one
 * result, and that the result is AdResult.Idle.
 */
package ads

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.idleUntil
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamAdLoaderTest {
    @Test
    fun anUnfilledSlotLoadsAsIdle() {
        val results = mutableListOf<AdResult>()
        val request = GamAdRequest("/club/profile", mapOf("match_state" to "live", "teams" to listOf(1, 2)), AdPlacement.Profile())
        GamAdLoader(RuntimeEnvironment.getApplication()).loadAd(request) { results += it }
        // The callback may run later, so the test waits until something has been added.
        idleUntil { results.isNotEmpty() }
        // Comparing the whole list also fails if a second result arrived.
        assertEquals(listOf(AdResult.Idle), results)
    }
}
