package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.EmailLoginBinding
import app.databinding.EmailLoginFormBinding
import app.databinding.EmailNewPasswordBinding
import app.databinding.LoginBottomSheetBinding2
import app.databinding.TwoButtonBinding
import app.databinding.VideoCardBinding
import app.onboarding4.OnboardingFragment
import app.onboarding5.EmailForgotPasswordFragment
import app.onboarding5.OnboardingNameInputFragment
import app.onboarding5.RestartConfirmDialog
import app.onboarding5.RestartDialogFragment
import databinding.OnboardingRestartConfirmBinding
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryItemBinding2
import app.ui.handlers.CountryPickerDialogFragment
import se.velrivik.pitch.model.entities.chat.StepAnswer
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams
import com.ajansnaber.goztepe.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.TestAndroidKeyStore
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownText
import se.velrivik.pitch.tap
import se.velrivik.pitch.bindings
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheProfile
import app.databinding.ProfileFragmentBinding2
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.OnboardingV2PremiumFragment
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.utils.ProdConfig

/**
 * The onboarding MainActivity shows over the main graph for the stand-in's guest user: the registration chat
 * on the club assistant's steps (answering one moves it on), and its skip, which ends the onboarding; the chat's
 * e-mail login and the phone login, which sign the stand-in's user in and end it; the chat's end, whose card video opens
 * the check-premium step and its premium offer, or the post-premium page for a user with premium access; with the
 * club's sign-in service on (turned on by the test alone), the chat's restart and the card video's back press on to
 * the post-premium page. Each test registers its own guest.
 */
@RunWith(ContentProvidersTestRunner::class)
class OnboardingTest {
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    private fun startAsGuest(): MainActivity {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // a new guest, as a first start registers, whatever session an earlier test left: its onboarding is the chat
        app.component.teamState.createUser().blockingGet()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }
        return activity
    }

    private fun FragmentManager.find(type: Class<*>): Fragment? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) it else it.childFragmentManager.find(type)
    }

    private fun bindingIn(view: View, type: Class<*>): Any? = view.getTag(R.id.dataBinding)?.takeIf { type.isInstance(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bindingIn(group.getChildAt(it), type) } }

    private inline fun <reified T> bindingOf(view: View): T? = bindingIn(view, T::class.java) as T?

    private fun recyclerIn(view: View?): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recyclerIn(group.getChildAt(it)) } }

    private fun openRegistrationChat(activity: MainActivity): RegisterChatFragment {
        activity.openOnboarding()
        idleUntil { shownText(activity.window.decorView, WELCOME) != null }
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

    /** The guest taps the chat's welcome answer "Let's go" (the sign-up, not its log-in answer). */
    private fun tapLetsGo(activity: MainActivity) {
        settleUntil { shownText(activity.window.decorView, "Let's go") != null }
        tap(shownText(activity.window.decorView, "Let's go")!!)
    }

    /** The chat's login option, offered on its welcome step (its log-in answer), tapped: the e-mail login opens. */
    private fun tapTheChatsLogin(chat: RegisterChatFragment): EmailLoginFragment {
        settleUntil { chat.binding.actionButton.isShown && chat.binding.actionButton.text.toString() == activity.getString(R.string.login) }
        assertEquals("the welcome step offers the login", activity.getString(R.string.login), chat.binding.actionButton.text.toString())
        tap(chat.binding.actionButton)
        settleUntil { activity.supportFragmentManager.find(EmailLoginFragment::class.java)?.view?.isShown == true }
        return activity.supportFragmentManager.find(EmailLoginFragment::class.java) as EmailLoginFragment
    }

    @After
    fun showMain() {
        if (::activity.isInitialized) activity.closeOnboarding(skipped = false)
    }

    @Test
    fun aGuestsOnboardingShowsTheRegistrationChatAndItsSkipEndsIt() {
        val activity = startAsGuest()
        val chat: RegisterChatFragment? = openRegistrationChat(activity)
        tapLetsGo(activity)
        assertNotNull("the registration chat shows", chat)
        settleUntil { shownText(activity.window.decorView, "What should we call you?") != null }
        assertNotNull(shownText(activity.window.decorView, "What should we call you?"))

        // the step's name input opens under the chat; its answer moves the chat on to the next step
        settleUntil { chat!!.childFragmentManager.findFragmentById(R.id.answers) is OnboardingNameInputFragment }
        val nameInput = chat!!.childFragmentManager.findFragmentById(R.id.answers) as OnboardingNameInputFragment
        chat.chatViewModel.profileForm.firstName.value = "Sam"
        nameInput.submitIfValid()
        settleUntil { shownText(activity.window.decorView, "And your last name?") != null }
        assertNotNull("the answer moves the chat on", shownText(activity.window.decorView, "And your last name?"))
        assertNotNull("the answer shows as the user's message", shownText(activity.window.decorView, "Sam"))

        val skips = Regex("POST /api/v4/user/me/skip_onboarding HTTP/1.1\" 204")
        val skipped = skips.findAll(backendLog()).count()
        tap(chat!!.binding.skipButton)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("onboarding") == null }
        assertNull("the skip closes the onboarding", activity.supportFragmentManager.find(OnboardingFragment::class.java))
        assertEquals(MainActivity.ScreenState.MAIN, MainActivity.screenSubject.value)
        // the skip is sent to the backend (user/me/skip_onboarding), which keeps the onboarding as skipped
        idleUntil { skips.findAll(backendLog()).count() > skipped }
        assertTrue("the skip reaches the backend", skips.findAll(backendLog()).count() > skipped)
        assertTrue(shownText(activity.window.decorView, "What should we call you?") == null)
    }

    /** A new guest who has answered the registration chat's steps: the chat's end (onboarding_complete) plays the card video. */
    private fun openTheCardVideo(): CardVideoRenderingFragment {
        val activity = startAsGuest()
        for ((step, answer) in listOf("welcome" to "sign_up", "input_user_name" to "Sam", "input_user_surname" to "Lee", "select_social_auth_sign_up" to "email",
                "input_email" to "sam.${System.nanoTime()}@example.org", "accept_terms_conditions" to "accepted", "select_jersey" to "female",
                "select_birthday" to "2000-01-01", "input_phone_number" to "46701234567", "input_otp_number" to "", "select_favorite_player" to "2")) {
            // the code step takes the code the stand-in texted to the number
            val text = if (step == "input_otp_number") textedCode("46701234567") else answer
            (activity.application as ForzaApplication).component.advertising.submitChatStep(1L, step, StepAnswer(text)).blockingGet()
        }
        activity.openOnboarding()
        var video: CardVideoRenderingFragment? = null
        // the card shows once the video plays (ExoPlayer plays the bundled asset under Robolectric)
        settleUntil { video = activity.supportFragmentManager.find(CardVideoRenderingFragment::class.java) as CardVideoRenderingFragment?
            video?.view != null && (video!!.binding as VideoCardBinding).controls.root.visibility == View.VISIBLE }
        return video!!
    }

    // The card video's button opens the check-premium step for a user without premium access; its link opens the offer.
    @Test
    fun theChatsEndPlaysTheCardVideoWhoseCheckPremiumStepOpensThePremiumOffer() {
        (openTheCardVideo().binding as VideoCardBinding).playButton.performClick()
        var check: CheckPremiumFragment? = null
        settleUntil { check = activity.supportFragmentManager.find(CheckPremiumFragment::class.java) as CheckPremiumFragment?; check?.view != null }
        check!!.navigateToSubscription(false)

        // the onboarding graph's premium page is the onboarding's own, with the offer's source from its arguments
        var premium: OnboardingV2PremiumFragment? = null
        settleUntil { premium = activity.supportFragmentManager.find(OnboardingV2PremiumFragment::class.java) as OnboardingV2PremiumFragment?; premium?.hasBinding == true }
        assertNotNull("the onboarding's premium offer shows", premium)
        assertEquals(SubscriptionSourceView.ONBOARDING, premium!!.subscriptionSource)
        assertTrue("it shows the offers", premium!!.binding.vpSubscriptionOfferSlider.adapter!!.count > 0)
    }

    // For a user with premium access it opens the post-premium page instead (billing answers unpaid here: the test gives
    // the new user the access a purchase would).
    @Test
    fun theCardVideoOpensThePostPremiumPageForAUserWithPremiumAccess() {
        val video = openTheCardVideo()
        CurrentUser.update(CurrentUser.getCurrentUser()!!.copy(canAccessPremiumContent = true))
        (video.binding as VideoCardBinding).playButton.performClick()
        var post: PostPremiumFragment? = null
        settleUntil { post = activity.supportFragmentManager.find(PostPremiumFragment::class.java) as PostPremiumFragment?; post?.hasBinding == true }
        assertNotNull("the post-premium page shows", post)
        assertEquals(R.id.postPremiumFragment, (activity.supportFragmentManager.find(OnboardingFragment::class.java) as OnboardingFragment).navController.currentDestination?.id)
    }

    // The chat's welcome step takes a log-in answer, so the chat offers its login option (ChatOption.Login) in place of
    // help: this club's sign-in is by e-mail (authConfig off). A wrong password is refused, the right one signs in.
    @Test
    fun theChatsLoginSignsInWithAnEmailAndEndsTheOnboarding() {
        val activity = startAsGuest()
        val guest = CurrentUser.getCurrentUser()?.id
        val login = tapTheChatsLogin(openRegistrationChat(activity))
        val form = bindingOf<EmailLoginFormBinding>(login.requireView())!!
        form.emailInput.setText("alex@example.org")
        form.passwordInput.setText("wrong")
        settleUntil { form.loginButton.isEnabled }
        tap(form.loginButton)
        settleUntil { form.errorText.isShown }
        assertTrue("a wrong password is refused", form.errorText.isShown)
        assertEquals(guest, CurrentUser.getCurrentUser()?.id)
        // its show-or-hide button shows the typed password, whose eye lies beside the field on the sheet
        tap(shownText(login.requireView(), activity.getString(R.string.onboarding_password_show_hide))!!)
        settleUntil { form.passwordInput.transformationMethod == null }
        assertNull("the password shows", form.passwordInput.transformationMethod)
        assertTrue("the eye shows", form.enterPasswordIcon.getGlobalVisibleRect(Rect()))

        form.passwordInput.setText("changeme")
        settleUntil { form.loginButton.isEnabled }
        tap(form.loginButton)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("onboarding") == null }
        assertNull("the login closes the onboarding", activity.supportFragmentManager.findFragmentByTag("onboarding"))
        assertEquals(1L, CurrentUser.getCurrentUser()?.id)
        idleUntil { CurrentUser.isLoggedIn.value == true }
        assertEquals("the app shows the signed-in state", true, CurrentUser.isLoggedIn.value)
        assertEquals(MainActivity.ScreenState.MAIN, MainActivity.screenSubject.value)
    }

    // The guest's profile offers the login (its collect-ID header's prompt, loginPromptAction): the phone login. A tall
    // screen: the prompt lies below a phone's fold.
    @Test
    @Config(qualifiers = "h2000dp")
    fun thePhoneLoginSignsInWithTheTextedCodeAndEndsTheOnboarding() {
        TestAndroidKeyStore.install()   // the sheet reads the PIN's keys (Tink on the device's key store)
        (RuntimeEnvironment.getApplication() as ForzaApplication).component.teamState.createUser().blockingGet()
        activity = startOnTheProfile()
        fun prompt() = (activity.shownScreen() as? ProfileFragment)?.view?.let { bindings(it) }
            ?.filterIsInstance<ProfileFragmentBinding2>()?.firstOrNull()?.description?.takeIf { it.isShown }
        idleUntil { prompt() != null }
        tap(prompt()!!)
        settleUntil { activity.supportFragmentManager.find(LoginBottomSheetFragment::class.java)?.view?.isShown == true }
        val login = activity.supportFragmentManager.find(LoginBottomSheetFragment::class.java) as LoginBottomSheetFragment
        settleUntil { login.loginViewModel.selectedCountry.value != null }
        // the device's country is the default; the country button beside the number opens the picker, whose list
        // (flag, name, dial code) the user scrolls down to Sweden and taps: the picker closes on the pick
        val binding = bindingOf<LoginBottomSheetBinding2>(login.requireView())!!
        // the sheet slides up from below the screen
        settleUntil { binding.submitButton.isShown && binding.submitButton.getGlobalVisibleRect(Rect()) }
        tap(binding.submitButton)
        fun picker() = login.parentFragmentManager.findFragmentByTag("CountryPickerDialogFragment") as? CountryPickerDialogFragment
        fun pickerView() = picker()?.dialog?.window?.decorView
        settleUntil { bindings(pickerView()).any { it is CountryItemBinding2 } }
        val list = recyclerIn(pickerView())!!
        while (shownText(pickerView(), "Sweden") == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        val row = bindings(pickerView()).filterIsInstance<CountryItemBinding2>().first { it.nameText.text.toString() == "Sweden" }
        assertEquals("46", row.dialCodeText.text.toString())
        tap(row.nameText)
        settleUntil { picker() == null }
        assertNull("the picker closes on a pick", picker())
        assertEquals("Sweden", login.loginViewModel.selectedCountry.value?.name)
        val texts = Regex("SMS to \\+?46700000001: code (\\d{4})")
        val sent = texts.findAll(backendLog()).count()
        binding.phoneInput.setText("700000001")
        settleUntil { binding.confirmButton.isShown && binding.confirmButton.isEnabled }
        tap(binding.confirmButton)
        settleUntil { texts.findAll(backendLog()).count() > sent && login.loginViewModel.loginState.value == true }
        val code = texts.findAll(backendLog()).last().groupValues[1]
        binding.otpInput.setText(code)

        settleUntil { activity.supportFragmentManager.findFragmentByTag("onboarding") == null }
        assertNull("the login closes the onboarding", activity.supportFragmentManager.findFragmentByTag("onboarding"))
        assertEquals(1L, CurrentUser.getCurrentUser()?.id)
    }

    /**
     * A guest opens the chat's e-mail login, types alex@example.org and follows its forgot-password link: the address is
     * taken on, and the new-password sheet it opens has a new password typed twice (not yet sent).
     */
    private fun typeANewPasswordFromTheForgotPasswordLink(): SetNewPasswordFragment {
        val login = tapTheChatsLogin(openRegistrationChat(startAsGuest()))
        bindingOf<EmailLoginFormBinding>(login.requireView())!!.emailInput.setText("alex@example.org")
        tap(bindingOf<EmailLoginFormBinding>(login.requireView())!!.forgotPasswordText)

        var forgot: EmailForgotPasswordFragment? = null
        settleUntil { forgot = login.childFragmentManager.findFragmentByTag("EmailForgotPasswordFragment") as EmailForgotPasswordFragment?
            forgot?.viewModel?.emailValid?.value == true }
        // its continue button (enabled for a valid address)
        val next = (forgot!!.binding as EmailLoginBinding).mboundView1
        settleUntil { next.isEnabled }
        next.performClick()
        var setNew: SetNewPasswordFragment? = null
        settleUntil { setNew = forgot!!.childFragmentManager.findFragmentByTag("EmailSetNewPasswordFragment") as SetNewPasswordFragment?; setNew?.view != null }
        setNew!!.viewModel.password.value = "changeme"
        setNew!!.viewModel.confirmPassword.value = "changeme"
        return setNew!!
    }

    // The e-mail login's forgot-password link: the address is taken on, a new password is set and the code the
    // backend mails for it confirms the reset (the stand-in user's own password, which the other tests sign in with).
    @Test
    fun theEmailLoginsForgotPasswordSetsANewPasswordWithTheMailedCode() {
        val setNew = typeANewPasswordFromTheForgotPasswordLink()
        assertEquals("alex@example.org", (setNew.parentFragment as EmailForgotPasswordFragment).viewModel.emailInput.value)
        val mails = Regex("e-mail to alex@example.org: code (\\d{6})")
        val sent = mails.findAll(backendLog()).count()
        val submit = (setNew.binding as EmailNewPasswordBinding).btnOne
        settleUntil { submit.isEnabled }
        submit.performClick()

        var verification: EmailVerificationFragment? = null
        settleUntil { verification = setNew.childFragmentManager.findFragmentByTag("Onboarding::EmailVerificationFragment") as EmailVerificationFragment?
            verification?.binding != null && mails.findAll(backendLog()).count() > sent }
        val resets = Regex("POST \\S*me/reset_password HTTP/1.1\" 204")
        val reset = resets.findAll(backendLog()).count()
        verification!!.binding!!.otpInput.setText(mails.findAll(backendLog()).last().groupValues[1])
        settleUntil { resets.findAll(backendLog()).count() > reset }
        assertEquals("the reset with the mailed code is taken", reset + 1, resets.findAll(backendLog()).count())
    }

    // The activity is re-created (the device turns) while the forgot-password's code sheet is open: the new-password
    // sheet comes back, and the code sheet, which has no address, password or callbacks to go on with then, closes.
    @Test
    fun theForgotPasswordsCodeSheetClosesWhenTheActivityIsRecreated() {
        val setNew = typeANewPasswordFromTheForgotPasswordLink()
        val submit = (setNew.binding as EmailNewPasswordBinding).btnOne
        settleUntil { submit.isEnabled }
        submit.performClick()
        settleUntil { setNew.childFragmentManager.findFragmentByTag("Onboarding::EmailVerificationFragment")?.view != null }

        controller.recreate()
        activity = controller.get()
        fun shown(type: Class<*>) = activity.supportFragmentManager.find(type)
        settleUntil { shown(SetNewPasswordFragment::class.java)?.view != null && shown(EmailVerificationFragment::class.java) == null }
        assertNull(shown(EmailVerificationFragment::class.java))
        assertNotNull("the new-password sheet shows", shown(SetNewPasswordFragment::class.java)?.view)
    }

    // With the sign-in service on the chat offers its restart in place of help; the restart sheet's first button, once
    // confirmed, ends the guest's session, registers a new guest on the backend and loads the chat from its first step.
    @Test
    fun theChatsRestartWithTheSignInServiceOnStartsTheChatAgainForANewGuest() = withClubSignInServiceOn {
        val activity = startAsGuest()
        val chat = openRegistrationChat(activity)
        tapLetsGo(activity)
        settleUntil { chat.childFragmentManager.findFragmentById(R.id.answers) is OnboardingNameInputFragment }
        chat.chatViewModel.profileForm.firstName.value = "Sam"
        (chat.childFragmentManager.findFragmentById(R.id.answers) as OnboardingNameInputFragment).submitIfValid()
        settleUntil { shownText(activity.window.decorView, "And your last name?") != null }
        assertEquals(activity.getString(R.string.restart), chat.binding.actionButton.text.toString())

        val guest = CurrentUser.getCurrentUser()!!.id
        chat.binding.actionButton.performClick()
        var sheet: RestartDialogFragment? = null
        settleUntil { sheet = chat.childFragmentManager.findFragmentByTag("RestartOnboardingDialogFragment") as RestartDialogFragment?; sheet?.view != null }
        bindingOf<TwoButtonBinding>(sheet!!.requireView())!!.firstButton.performClick()
        var confirm: RestartConfirmDialog? = null
        settleUntil { confirm = sheet!!.childFragmentManager.findFragmentByTag("RestartOnboardingConfirmDialogFragment") as RestartConfirmDialog?; confirm?.view != null }
        val registrations = Regex("POST /api/v4/user/me HTTP/1.1\" 200")
        val registered = registrations.findAll(backendLog()).count()
        bindingOf<OnboardingRestartConfirmBinding>(confirm!!.requireView())!!.restartButton.performClick()

        settleUntil { chat.childFragmentManager.findFragmentByTag("RestartOnboardingDialogFragment") == null &&
            shownText(activity.window.decorView, "And your last name?") == null &&
            shownText(activity.window.decorView, "What should we call you?") == null && shownText(activity.window.decorView, WELCOME) != null }
        assertNull("the sheet closes", chat.childFragmentManager.findFragmentByTag("RestartOnboardingDialogFragment"))
        assertEquals("the backend registers a new guest", registered + 1, registrations.findAll(backendLog()).count())
        assertNotEquals(guest, CurrentUser.getCurrentUser()?.id)
        assertNotNull("the chat starts again", shownText(activity.window.decorView, WELCOME))
        assertNull(shownText(activity.window.decorView, "And your last name?"))
    }

    @Test
    fun theCardVideosBackWithTheSignInServiceOnOpensThePostPremiumPageForAGuest() = withClubSignInServiceOn {
        openTheCardVideo()
        val onboarding = activity.supportFragmentManager.find(OnboardingFragment::class.java) as OnboardingFragment
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil { activity.supportFragmentManager.find(PostPremiumFragment::class.java)?.view != null }
        assertEquals(R.id.postPremiumFragment, onboarding.navController.currentDestination?.id)
    }

    // A turn of the device while the restart's confirmation shows (on the terms step, whose answers keep their step in
    // their arguments): the confirmation closes and the restart sheet, kept across the turn, shows again with its first
    // button opening the confirmation anew.
    @Test
    fun theRestartsConfirmationClosesWhenTheActivityIsRecreatedAndTheSheetShowsAgain() = withClubSignInServiceOn {
        startAsGuest()
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        for ((step, answer) in listOf("welcome" to "sign_up", "input_user_name" to "Sam", "input_user_surname" to "Lee",
                "select_social_auth_sign_up" to "email", "input_email" to "sam.${System.nanoTime()}@example.org"))
            app.component.advertising.submitChatStep(1L, step, StepAnswer(answer)).blockingGet()
        activity.openOnboarding()
        fun chat() = activity.supportFragmentManager.find(RegisterChatFragment::class.java) as RegisterChatFragment?
        settleUntil { chat()?.childFragmentManager?.findFragmentById(R.id.answers) != null &&
            chat()!!.binding.actionButton.text.toString() == activity.getString(R.string.restart) }
        chat()!!.binding.actionButton.performClick()
        var sheet: RestartDialogFragment? = null
        settleUntil { sheet = chat()!!.childFragmentManager.findFragmentByTag("RestartOnboardingDialogFragment") as RestartDialogFragment?; sheet?.view != null }
        bindingOf<TwoButtonBinding>(sheet!!.requireView())!!.firstButton.performClick()
        fun confirm() = sheet!!.childFragmentManager.findFragmentByTag("RestartOnboardingConfirmDialogFragment") as RestartConfirmDialog?
        settleUntil { confirm()?.view != null }

        controller.recreate()
        activity = controller.get()
        settleUntil { confirm() == null && sheet!!.dialog?.isShowing == true }
        assertNull("the confirmation closes", confirm())
        assertTrue("the sheet shows again", sheet!!.dialog!!.isShowing)
        bindingOf<TwoButtonBinding>(sheet!!.requireView())!!.firstButton.performClick()
        settleUntil { confirm()?.view != null }
        assertNotNull("its first button opens the confirmation", confirm()?.view)
    }

    // The process ended while the restart sheet shows, then restored (a turn keeps the sheet's instance): the sheet
    // closes and the chat shows again, offering its restart.
    @Test
    fun theRestartSheetClosesWhenTheActivityIsRestoredInANewProcess() = withClubSignInServiceOn {
        val chat = openRegistrationChat(startAsGuest())
        tapLetsGo(activity)
        settleUntil { chat.binding.actionButton.text.toString() == activity.getString(R.string.restart) }
        chat.binding.actionButton.performClick()
        settleUntil { chat.childFragmentManager.findFragmentByTag("RestartOnboardingDialogFragment")?.view != null }
        val state = android.os.Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()

        activity = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        fun restored() = activity.supportFragmentManager.find(RegisterChatFragment::class.java) as RegisterChatFragment?
        settleUntil { restored()?.view != null && restored()!!.childFragmentManager.findFragmentByTag("RestartOnboardingDialogFragment") == null }
        assertNull("the sheet closes", restored()!!.childFragmentManager.findFragmentByTag("RestartOnboardingDialogFragment"))
        settleUntil { restored()!!.binding.actionButton.isShown && restored()!!.binding.actionButton.text.toString() == activity.getString(R.string.restart) }
        assertEquals("the chat shows again with its restart", activity.getString(R.string.restart), restored()!!.binding.actionButton.text.toString())
    }

    companion object {
        /** The message of the stand-in chat's welcome step, its first. */
        const val WELCOME = "Hi! I am the club assistant. Shall we get you signed up?"
    }
}
