/*
 * Covers two preference stores backed by shared preferences. Values written through one
 * AppPreferences read back through a second instance on the same context. Its observable gives the
 * current value, then each change. Clearing through one instance is seen by the other. A
 * GsonPreference on ShopPreferences must return its default when the stored string is not valid
 * JSON.
 */
package app.preferences

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.entities.EnrollPinCodePromptState
import se.velrivik.pitch.model.entities.shop.CustomizationStep

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storesKeepWhatIsSavedAndObserversSeeChanges() {
        val prefs = AppPreferences(context)
        val seen = prefs.isFirstLaunch.asObservable().test()
        prefs.isFirstLaunch.value = false
        prefs.tempRefUserId.value = "u1"
        prefs.enrollPinCodePromptState.value = EnrollPinCodePromptState.SKIPPED

        val again = AppPreferences(context)
        assertEquals(false, again.isFirstLaunch.value)
        assertEquals("u1", again.tempRefUserId.value)
        assertEquals(EnrollPinCodePromptState.SKIPPED, again.enrollPinCodePromptState.value)
        // The first value, true, is the one held before any write, so subscribing emits the
        // current value before the change.
        seen.assertValues(true, false)

        again.tempRefUserId.clear()
        // The clear through again shows through prefs, so both instances read the same stored
        // file.
        assertEquals("", prefs.tempRefUserId.value)
    }

    @Test
    fun gsonPreferenceFallsBackToDefaultOnBadJson() {
        val shop = ShopPreferences.getInstance(context)
        val step = shop.GsonPreference("step", CustomizationStep::class.java, CustomizationStep.SUPPOSED)
        step.value = CustomizationStep.APPROVED
        assertEquals(CustomizationStep.APPROVED, step.value)
        // Overwrites the key with broken JSON behind the preference's back; commit writes
        // synchronously, so the next read sees it.
        shop.preferences.edit().putString("step", "{not json").commit()
        assertEquals(CustomizationStep.SUPPOSED, step.value)
    }
}
