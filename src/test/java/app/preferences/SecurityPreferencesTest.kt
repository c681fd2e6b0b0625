package app.preferences

import android.content.Context
import app.di2.EncryptedPreferencesFactory
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import preferences.EncryptedPreferencesCreator
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.TestAndroidKeyStore
import se.velrivik.pitch.ui.ForzaApplication

@RunWith(ContentProvidersTestRunner::class)
class SecurityPreferencesTest {

    // The PIN's secure preferences (the app component's SecurityPreferences) are encrypted on the device's
    // key store: what is saved reads back, also through a new store on the same file, and is not in its file in clear.
    @Test
    fun thePinsSecurePreferencesKeepWhatIsSavedEncrypted() {
        TestAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val prefs = app.component.playerRepository
        assertTrue("the store is the encrypted one", prefs.isEncrypted)

        prefs.pinPrivateSalt.value = "salt-of-the-pin"
        val again = EncryptedPreferencesFactory(Any(), Provider<Context> { app }, 0).get() as SecurityPreferences
        assertEquals("salt-of-the-pin", again.pinPrivateSalt.value)

        // the file's own entries: names and values are ciphertext
        val stored = app.getSharedPreferences(EncryptedPreferencesCreator.FILE_NAME, Context.MODE_PRIVATE).all
        assertTrue(stored.isNotEmpty())
        assertFalse(stored.keys.any { it == "salt" } || stored.values.any { "salt-of-the-pin" in it.toString() })
    }
}
