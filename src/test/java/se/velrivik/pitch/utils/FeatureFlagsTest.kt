/*
 * Checks that the hide-comments flag reads false until a value is put in the shared cache under
 * HideCommentsFlag.key, and then reads that value.
 */
package se.velrivik.pitch.utils

import app.ui.preferences.HideCommentsFlag
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeatureFlagsTest {

    /**
     * Empties the shared cache after each test so a stored flag cannot carry into the next test.
     */
    @After
    fun clearCache() = cache.clear()

    @Test
    fun flagKeepsItsDefaultUntilARemoteValueIsCachedUnderItsKey() {
        assertFalse(isHideCommentsEnabled())
        cache[HideCommentsFlag.key] = true
        assertTrue(isHideCommentsEnabled())
    }
}
