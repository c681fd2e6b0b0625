package se.velrivik.pitch.ui.fragment.auth.pin

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.os.Vibrator
import app.biometric.auth.CreatePinViewModel
import app.databinding.ProfileFragmentBinding2
import app.onboarding4.OnboardingFragment
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.bindings
import se.velrivik.pitch.drawFrames
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.startOnTheProfile
import se.velrivik.pitch.tap
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import app.databinding.CreatePinBinding
import app.databinding.PinCodeBinding
import app.feed2.FeedRepository
import app.preferences.AppPreferences
import com.ajansnaber.goztepe.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.TestAndroidKeyStore
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.model.entities.request.SavePublicKeyRequest
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.openTheSettings
import se.velrivik.pitch.ui.fragment.profile.tapSettingsRow

/**
 * The PIN for the stand-in's e-mail user: made from the settings' create-PIN row (its key's public half is saved on
 * the backend, then biometrics are offered), and the PIN login (AlternativeLoginFragment) that signs the backend's
 * challenge with it. Needs the backend stand-in at the configured base URL.
 */
// a tall screen: the guest profile's login prompt lies below a phone's fold
@RunWith(ContentProvidersTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
class PinCodeTest {
    private lateinit var app: ForzaApplication

    private fun backendLog() = File(System.getProperty("app.backend.log")!!).readText()
    /** Whether the app asked the vibrator for a vibration since the test began (Robolectric keeps the last one's attributes). */
    private fun vibrated() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrationAttributesFromLastVibration != null

    @Before
    fun signedInWithoutAPin() {
        TestAndroidKeyStore.install()   // the PIN's private key is sealed with Tink on the device's key store
        app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        app.component.pinCodeRepository.clearPin()
        ShadowVibrator.reset()
    }

    private var shown: MainActivity? = null

    // a PIN left set would send the phone login of later tests to the PIN screen; an onboarding left open would stay
    @After
    fun clearThePin() {
        app.component.pinCodeRepository.clearPin()
        shown?.closeOnboarding(skipped = false)
    }

    private fun openCreatePin(): Pair<MainActivity, CreatePinFragment> {
        val activity = openTheSettings()
        tapSettingsRow(activity, R.string.settings_create_pin)
        idleUntil { (activity.shownScreen() as? CreatePinFragment)?.view != null }
        return activity to activity.shownScreen() as CreatePinFragment
    }

    @Test
    fun aPinMadeFromTheSettingsIsSavedOnTheBackendAndBiometricsAreOfferedNext() {
        AppPreferences.getInstance(app).enrollBiometricPromptState.value = EnrollBiometricPromptState.NOT_SHOWN
        val (activity, screen) = openCreatePin()
        val pin = (screen.binding as CreatePinBinding).pinCodeView.editText
        val keys = Regex("POST \\S*user/auth/key HTTP/1.1\" 200")
        val saved = keys.findAll(backendLog()).count()
        val visited = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }

        pin.setText("2580")
        idleUntil { screen.viewModel.state.value == CreatePinViewModel.Step.REPEAT }
        pin.setText("2580")
        idleUntil { R.id.enableBiometric in visited && activity.navController.currentDestination?.id != R.id.enableBiometric }

        assertTrue("the PIN is on", app.component.pinCodeRepository.isPinSet())
        assertEquals("its public key is sent to the backend", saved + 1, keys.findAll(backendLog()).count())
        assertTrue("biometrics are offered next", R.id.enableBiometric in visited)
        // Robolectric's device has no biometric hardware: the offer closes and counts as shown once
        assertEquals(EnrollBiometricPromptState.FIRST_TIME_SHOWN, AppPreferences.getInstance(app).enrollBiometricPromptState.value)
        // the biometric step answered, the user is back on the settings (drawn as it slides in), not on the PIN screen
        activity.drawFrames()
        assertEquals(R.id.settings, activity.navController.currentDestination?.id)
        val screens = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager.fragments
        assertTrue("the settings show: $screens", screens.filterIsInstance<SettingsFragment>().singleOrNull()?.view?.isShown == true)
        assertTrue("the PIN screen is gone: $screens", screens.none { it is CreatePinFragment })
    }

    @Test
    fun aRepeatThatDiffersShakesVibratesAndStartsTheNewPinAgain() {
        val (_, screen) = openCreatePin()
        val pin = (screen.binding as CreatePinBinding).pinCodeView.editText
        pin.setText("2580")
        idleUntil { screen.viewModel.state.value == CreatePinViewModel.Step.REPEAT }
        pin.setText("1111")
        idleUntil { screen.viewModel.state.value == CreatePinViewModel.Step.CREATE && vibrated() }

        assertEquals(CreatePinViewModel.Step.CREATE, screen.viewModel.state.value)
        assertTrue("the phone vibrates", vibrated())
        assertFalse("no PIN is saved", app.component.pinCodeRepository.isPinSet())
    }

    /**
     * A PIN made by the e-mail user from the settings' create-PIN row (its key saved on the backend), who then logs out
     * from the settings' log-out row (the app goes on as a new guest, the PIN stays on the device). The guest's profile
     * offers the login (loginPromptAction), whose phone login goes on to the PIN login for a PIN that is set.
     */
    private fun openPinLogin(whileSignedIn: () -> Unit = {}): Pair<MainActivity, AlternativeLoginFragment> {
        val keys = Regex("POST \\S*user/auth/key HTTP/1.1\" 200")
        val saved = keys.findAll(backendLog()).count()
        val (_, create) = openCreatePin()
        val pin = (create.binding as CreatePinBinding).pinCodeView.editText
        pin.setText("2580")
        idleUntil { create.viewModel.state.value == CreatePinViewModel.Step.REPEAT }
        pin.setText("2580")
        idleUntil { keys.findAll(backendLog()).count() > saved }
        assertTrue("the PIN is made", app.component.pinCodeRepository.isPinSet())
        whileSignedIn()
        val user = CurrentUser.getCurrentUser()!!.id
        val settings = openTheSettings()
        tapSettingsRow(settings, R.string.logout)
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idleUntil { CurrentUser.getCurrentUser()?.id != user && CurrentUser.isGuest() }
        assertTrue("the log-out leaves a guest", CurrentUser.isGuest())

        val activity = startOnTheProfile().also { shown = it }
        fun prompt() = (activity.shownScreen() as? ProfileFragment)?.view?.let { bindings(it) }
            ?.filterIsInstance<ProfileFragmentBinding2>()?.firstOrNull()?.description?.takeIf { it.isShown }
        idleUntil { prompt() != null }
        tap(prompt()!!)
        var login: AlternativeLoginFragment? = null
        settle { login = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? OnboardingFragment }
            ?.childFragmentManager?.primaryNavigationFragment as? AlternativeLoginFragment
            login?.view?.isShown == true && (login!!.binding as PinCodeBinding).pinInput.editText.isShown }
        assertTrue("the phone login goes on to the PIN login", login?.view?.isShown == true)
        return activity to login!!
    }

    /** As idleUntil, with the main looper's clock let run on (the onboarding's reveal, the sheet's delayed steps). */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun thePinLoginSignsTheBackendsChallengeAndSignsThePinsUserIn() {
        val (activity, screen) = openPinLogin()
        val verified = Regex("POST \\S*user/auth/challenge HTTP/1.1\" 200")
        val before = verified.findAll(backendLog()).count()

        (screen.binding as PinCodeBinding).pinInput.editText.setText("2580")
        settle { activity.supportFragmentManager.findFragmentByTag("onboarding") == null && CurrentUser.getCurrentUser()?.id == 1L }

        assertEquals("the signed challenge is verified", before + 1, verified.findAll(backendLog()).count())
        assertEquals("the PIN's user is signed in", 1L, CurrentUser.getCurrentUser()?.id)
        assertEquals("the onboarding closes", null, activity.supportFragmentManager.findFragmentByTag("onboarding"))
    }

    @Test
    fun aWrongPinShakesVibratesAndEmptiesTheField() {
        val (activity, screen) = openPinLogin()
        val field = (screen.binding as PinCodeBinding).pinInput.editText
        field.setText("1111")
        idleUntil { field.text.isEmpty() && vibrated() }

        assertTrue("the phone vibrates", vibrated())
        assertEquals("the field is emptied for another try", "", field.text.toString())
        assertTrue("the PIN login stays", screen.view?.isShown == true)
        assertTrue("the PIN stays set", app.component.pinCodeRepository.isPinSet())
    }

    @Test
    fun aPinWhoseKeyTheBackendNoLongerHoldsIsCleared() {
        // a PIN made since on another device replaces the user's key on the backend, which refuses this one's
        val (_, screen) = openPinLogin {
            app.component.matchRepository.api.savePublicKey(SavePublicKeyRequest("another-device", "another-key")).blockingGet() }
        (screen.binding as PinCodeBinding).pinInput.editText.setText("2580")
        idleUntil { !app.component.pinCodeRepository.isPinSet() }

        assertFalse("the PIN is cleared, so the next login is the phone's", app.component.pinCodeRepository.isPinSet())
        assertFalse("no shake: the PIN typed was right", vibrated())
    }
}
