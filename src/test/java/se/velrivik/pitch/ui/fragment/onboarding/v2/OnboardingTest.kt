package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.EmailLoginFormBinding
import app.databinding.LoginBottomSheetBinding2
import app.onboarding4.OnboardingFragment
import app.onboarding5.OnboardingNameInputFragment
import java.io.File
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams
import com.ajansnaber.goztepe.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.TestAndroidKeyStore
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.ProdConfig

/**
 * The onboarding MainActivity shows over the main graph for the stand-in's guest user: the chat's e-mail login
 * and the phone login sign the stand-in's user in and end it. Each test registers its own guest. The registration
 * chat's steps and skip pass alone and after MainActivity/Profile/Feed tests, but not yet in the whole run (the
 * chat's first step never shows there, even with main's test isolation); that test is in commit 156a903e.
 */
@RunWith(ContentProvidersTestRunner::class)
class OnboardingTest {
    private lateinit var activity: MainActivity

    private fun startAsGuest(): MainActivity {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // a new guest, as a first start registers, whatever session an earlier test left: its onboarding is the chat
        app.component.teamState.createUser().blockingGet()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }
        return activity
    }

    private fun FragmentManager.find(type: Class<*>): Fragment? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) it else it.childFragmentManager.find(type)
    }

    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    private fun bindingIn(view: View, type: Class<*>): Any? = view.getTag(R.id.dataBinding)?.takeIf { type.isInstance(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bindingIn(group.getChildAt(it), type) } }

    private inline fun <reified T> bindingOf(view: View): T? = bindingIn(view, T::class.java) as T?

    private fun openRegistrationChat(activity: MainActivity): RegisterChatFragment {
        activity.openOnboarding()
        idleUntil { activity.window.decorView.findText("What should we call you?") != null }
        return activity.supportFragmentManager.find(RegisterChatFragment::class.java) as RegisterChatFragment
    }

    /** As idleUntil, with the main looper's clock let run on (the chat's delayed steps, the onboarding's reveal). */
    private fun settleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun backendLog() = File(System.getProperty("app.backend.log")!!).readText()

    @After
    fun showMain() {
        if (::activity.isInitialized) activity.closeOnboarding(skipped = false)
    }

    @Test
    fun theChatsLoginSignsInWithAnEmailAndEndsTheOnboarding() {
        val activity = startAsGuest()
        val chat = openRegistrationChat(activity)
        // the chat's login option (ChatOption.Login): this club's sign-in is by e-mail (authConfig off)
        chat.openLogin(OpenLoginParams())
        settleUntil { (activity.supportFragmentManager.find(EmailLoginFragment::class.java))?.view != null }
        val login = activity.supportFragmentManager.find(EmailLoginFragment::class.java) as EmailLoginFragment
        login.loginViewModel.email.value = "alex@example.org"
        login.loginViewModel.password.value = "changeme"
        idleUntil { bindingOf<EmailLoginFormBinding>(login.requireView())?.loginButton?.isEnabled == true }
        bindingOf<EmailLoginFormBinding>(login.requireView())!!.loginButton.performClick()

        idleUntil { activity.supportFragmentManager.findFragmentByTag("onboarding") == null }
        assertNull("the login closes the onboarding", activity.supportFragmentManager.findFragmentByTag("onboarding"))
        assertEquals(1L, CurrentUser.getCurrentUser()?.id)
        idleUntil { CurrentUser.isLoggedIn.value == true }
        assertEquals("the app shows the signed-in state", true, CurrentUser.isLoggedIn.value)
        assertEquals(MainActivity.ScreenState.MAIN, MainActivity.screenSubject.value)
    }

    @Test
    fun thePhoneLoginSignsInWithTheTextedCodeAndEndsTheOnboarding() {
        TestAndroidKeyStore.install()   // the sheet reads the PIN's keys (Tink on the device's key store)
        val activity = startAsGuest()
        activity.showLogin()
        settleUntil { activity.supportFragmentManager.find(LoginBottomSheetFragment::class.java)?.view != null }
        val login = activity.supportFragmentManager.find(LoginBottomSheetFragment::class.java) as LoginBottomSheetFragment
        settleUntil { login.loginViewModel.selectedCountry.value != null }
        login.loginViewModel.selectedCountry.value = Country("SE", "SE", "Sweden")
        login.loginViewModel.phoneNumber.value = "700000001"
        val texts = Regex("SMS to \\+?46700000001: code (\\d{4})")
        val sent = texts.findAll(backendLog()).count()
        val binding = bindingOf<LoginBottomSheetBinding2>(login.requireView())!!
        binding.confirmButton.performClick()
        settleUntil { texts.findAll(backendLog()).count() > sent && login.loginViewModel.loginState.value == true }
        val code = texts.findAll(backendLog()).last().groupValues[1]
        binding.otpInput.setText(code)

        settleUntil { activity.supportFragmentManager.findFragmentByTag("onboarding") == null }
        assertNull("the login closes the onboarding", activity.supportFragmentManager.findFragmentByTag("onboarding"))
        assertEquals(1L, CurrentUser.getCurrentUser()?.id)
    }
}
