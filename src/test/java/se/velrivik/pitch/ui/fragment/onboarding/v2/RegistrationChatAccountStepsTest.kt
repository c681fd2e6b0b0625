package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.core.view.children
import app.databinding.AccountFormBinding
import app.databinding.DatePickerBinding
import app.databinding.WheelPickerBinding
import app.oauth.SocialLoginViewModel
import app.onboarding5.BirthdayPickerFragment
import app.onboarding5.DatePickedListener
import app.onboarding5.EmailLoginAlreadyRegisteredFragment
import app.onboarding5.GenderSelectFragment
import app.onboarding5.OnboardingValidatedInputFragment
import app.onboarding5.PhoneAnswerInputFragment
import app.onboarding5.SelectPlayerFragment
import app.onboarding5.SocialAuthChoicesFragment
import app.onboarding5.UserAgreementAnswersFragment
import app.ui.handlers.PlayerSearchFragment
import com.ajansnaber.goztepe.R
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.chat.StepAnswer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.shownText
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The registration chat's account steps on the stand-in's chat (after the name steps): the social sign-up step lists
 * the sign-in providers as choices beside its e-mail choice; a provider opens its login page, whose redirect back
 * signs the user in, the e-mail choice moves
 * the chat on to the e-mail step, where an address another user holds brings up the already-registered sheet; the terms
 * step after it takes its answer from the list; then the jersey (gender) wheel, the birthday picker, the phone number,
 * the code texted to it and the favourite player, each answer kept by the stand-in. Each test registers its own guest,
 * who has answered the name steps.
 */
@RunWith(ContentProvidersTestRunner::class)
class RegistrationChatAccountStepsTest {
    private lateinit var activity: MainActivity

    private fun FragmentManager.find(type: Class<*>): Fragment? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) it else it.childFragmentManager.find(type)
    }

    private fun <T> shown(type: Class<T>): T? = type.cast(activity.supportFragmentManager.find(type)?.takeIf { it.view != null })

    /** As idleUntil, with the main looper's clock let run on (the chat's delayed steps and animations). */
    private fun settleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * A new guest who has answered the welcome and name steps and then these (step id to answer), its onboarding open; with
     * [andTheTextedCode], also the code step after the phone step, with the code the stand-in texted to the number.
     */
    private fun openTheChat(vararg answered: Pair<String, String>, andTheTextedCode: Boolean = false) {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        for ((step, answer) in listOf("welcome" to "sign_up", "input_user_name" to "Sam", "input_user_surname" to "Lee") + answered) {
            app.component.advertising.submitChatStep(1L, step, StepAnswer(answer)).blockingGet()
            if (andTheTextedCode && step == "input_phone_number")
                app.component.advertising.submitChatStep(1L, "input_otp_number", StepAnswer(textedCode(answer))).blockingGet()
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }
        activity.openOnboarding()
    }

    /** A new guest whose chat waits on the social sign-up step, its onboarding open on it. */
    private fun openTheSocialSignUpStep(): SocialAuthChoicesFragment {
        openTheChat()
        settleUntil { shown(SocialAuthChoicesFragment::class.java)?.let { shownText(it.view, "Google") } != null }
        return shown(SocialAuthChoicesFragment::class.java)!!
    }

    /** A new guest past the terms step who has answered these steps too, its onboarding open. */
    private fun openTheChatPastTheTerms(vararg answered: Pair<String, String>, andTheTextedCode: Boolean = false) = openTheChat(
        "select_social_auth_sign_up" to "email", "input_email" to "sam.${System.nanoTime()}@example.org",
        "accept_terms_conditions" to "accepted", *answered, andTheTextedCode = andTheTextedCode)

    /** The answer the stand-in keeps for this step of the guest's registration chat. */
    private fun kept(step: Step): String? = (RuntimeEnvironment.getApplication() as ForzaApplication).component.advertising
        .getChatActiveStep(1L).blockingGet().data.fullStepsList.firstOrNull { it.step == step }?.selectedAnswer?.value

    /** A tap on a wheel's lower half: it turns on by one item. */
    private fun turnOn(wheel: WheelPicker) =
        wheel.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, wheel.height.toFloat(), 0))

    @After
    fun showMain() {
        if (::activity.isInitialized) activity.closeOnboarding(skipped = false)
    }

    @Test
    fun theSocialSignUpStepListsTheProvidersAndOneOpensItsLoginPage() {
        val choices = openTheSocialSignUpStep()
        assertNotNull("the e-mail choice shows beside the providers", shownText(choices.view, "Sign up with e-mail"))

        shownText(choices.view, "Google")!!.performClick()
        var page: Intent? = null
        idleUntil { page = page ?: shadowOf(activity).nextStartedActivity; page != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        assertEquals("https://accounts.example.org/oauth?client=club", page!!.dataString)
        val login = ViewModelProvider(activity)[SocialLoginViewModel::class.java]
        assertEquals("user/oauth/redirect/google", login.redirectEndpoint)

        // The page redirects back to the app with its state and code, which the backend trades for the user's tokens.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("clubapp://oauth?state=google&code=sam-${System.nanoTime()}"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, redirect)
        // cleared only once the backend has answered with the tokens
        idleUntil { login.redirectEndpoint == null }
        assertNull(login.redirectEndpoint)
    }

    // At a phone's height: on Robolectric's default 320x470dp screen the chat's list is 0 px high at this step (the profile
    // card and the e-mail's answers panel fill the column), so no message in it can be seen.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theEmailChoiceMovesTheChatOnToTheEmailStep() {
        val choices = openTheSocialSignUpStep()
        shownText(choices.view, "Sign up with e-mail")!!.performClick()
        settleUntil { shown(OnboardingValidatedInputFragment::class.java) != null }
        assertNotNull("the e-mail input shows", shown(OnboardingValidatedInputFragment::class.java))
        assertNotNull(shownText(activity.window.decorView, "What is your e-mail address?"))
    }

    /** At the social sign-up step the guest picks e-mail and sends alex@example.org, the address user 1 holds. */
    private fun sendTheAddressAnotherUserHolds() {
        val choices = openTheSocialSignUpStep()
        shownText(choices.view, "Sign up with e-mail")!!.performClick()
        settleUntil { shown(OnboardingValidatedInputFragment::class.java) != null }
        val step = shown(OnboardingValidatedInputFragment::class.java)!!
        step.binding.textFields.setText("alex@example.org")
        // the OK button shows once the address is valid
        settleUntil { shownText(step.view, "OK") != null }
        shownText(step.view, "OK")!!.performClick()
    }

    /**
     * The device turns: the activity is re-created, and this test goes on with the new one once the chat shows its
     * e-mail step's input again (with the step's answer options) and [until] holds.
     */
    private fun turnTheDevice(until: () -> Boolean = { true }) {
        val turned = activity
        turned.recreate()
        settleUntil { (ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).singleOrNull()
            ?.takeIf { it !== turned } as MainActivity?)?.let { activity = it }
            activity !== turned && shown(OnboardingValidatedInputFragment::class.java)?.answers != null && until() }
    }

    // The activity is re-created (the device turns) while the e-mail step's input is open: the chat comes back with the
    // input its step shows (with the step's answer options), which takes an address again.
    @Test
    fun theEmailInputComesBackWhenTheActivityIsRecreated() {
        openTheChat("select_social_auth_sign_up" to "email")
        settleUntil { shown(OnboardingValidatedInputFragment::class.java) != null }
        turnTheDevice()
        val step = shown(OnboardingValidatedInputFragment::class.java)!!
        step.binding.textFields.setText("sam@example.org")
        settleUntil { shownText(step.view, "OK") != null }
        assertNotNull("OK takes the address", shownText(step.view, "OK"))
    }

    // The activity is re-created while the already-registered sheet is open: the chat comes back with its e-mail step's
    // input, and the sheet, which has no address or callbacks to go on with then, goes with the input that held it.
    @Test
    fun theAlreadyRegisteredSheetGoesWhenTheActivityIsRecreated() {
        sendTheAddressAnotherUserHolds()
        settleUntil { shown(EmailLoginAlreadyRegisteredFragment::class.java) != null }
        fun sheet() = activity.supportFragmentManager.find(EmailLoginAlreadyRegisteredFragment::class.java)
        turnTheDevice { sheet() == null }
        assertNull(sheet())
    }

    @Test
    fun anAddressAnotherUserHoldsOffersToLogInWithIt() {
        sendTheAddressAnotherUserHolds()

        // The stand-in refuses the address (alex@example.org is user 1's); the step comes back with it and shows the sheet.
        var sheet: EmailLoginAlreadyRegisteredFragment? = null
        settleUntil { sheet = shown(EmailLoginAlreadyRegisteredFragment::class.java); sheet != null }
        assertNotNull(shownText(sheet!!.view, "alex@example.org"))
        assertEquals("alex@example.org", shown(OnboardingValidatedInputFragment::class.java)!!.binding.textFields.text.toString())
    }

    @Test
    fun theTermsStepsAnswerFromItsListMovesTheChatOnToItsEnd() {
        openTheChat("select_social_auth_sign_up" to "email", "input_email" to "sam.${System.nanoTime()}@example.org")
        var terms: UserAgreementAnswersFragment? = null
        settleUntil { terms = shown(UserAgreementAnswersFragment::class.java); terms?.let { shownText(it.view, "I accept") } != null }
        shownText(terms!!.view, "I accept")!!.performClick()

        settleUntil { shownText(activity.window.decorView, "Which jersey is yours?") != null }
        assertNotNull("the accepted terms move the chat on", shownText(activity.window.decorView, "Which jersey is yours?"))
    }

    @Test
    fun theJerseyStepTakesTheGenderTurnedToOnItsWheel() {
        openTheChatPastTheTerms()
        var jersey: GenderSelectFragment? = null
        settleUntil { jersey = shown(GenderSelectFragment::class.java); jersey != null }
        val binding = jersey!!.binding as WheelPickerBinding
        turnOn(binding.wheelPicker)
        settleUntil { binding.button.isEnabled }
        binding.button.performClick()

        settleUntil { shownText(activity.window.decorView, "When is your birthday?") != null }
        assertEquals("female", kept(Step.SELECT_JERSEY))
    }

    @Test
    fun theBirthdayStepTakesTheDatePicked() {
        openTheChatPastTheTerms("select_jersey" to "female")
        var birthday: BirthdayPickerFragment? = null
        settleUntil { birthday = shown(BirthdayPickerFragment::class.java); birthday?.let { (it.binding as DatePickerBinding).datePicker.onDateSelectedListener } is DatePickedListener }
        val binding = birthday!!.binding as DatePickerBinding
        turnOn(binding.datePicker.wheelYearPicker)
        settleUntil { birthday!!.viewModel.profileForm.birthday.value == binding.datePicker.currentDate }
        val picked = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(binding.datePicker.currentDate)
        binding.button.performClick()

        settleUntil { shownText(activity.window.decorView, "What is your phone number?") != null }
        assertEquals(picked, kept(Step.SELECT_BIRTHDAY))
    }

    @Test
    fun thePhoneStepTakesTheNumberTyped() {
        openTheChatPastTheTerms("select_jersey" to "female", "select_birthday" to "2000-01-01")
        var phone: PhoneAnswerInputFragment? = null
        settleUntil { phone = shown(PhoneAnswerInputFragment::class.java); phone?.phoneViewModel?.selectedCountry?.value != null }
        // a number of the country the step starts on
        val country = phone!!.phoneViewModel.selectedCountry.value!!
        val number = PhoneNumberUtil.getInstance().getExampleNumberForType(country.id, PhoneNumberUtil.PhoneNumberType.MOBILE).nationalNumber.toString()
        val binding = phone!!.binding as AccountFormBinding
        assertEquals(activity.getString(R.string.phone_enter_number),
            binding.root.findViewById<TextInputLayout>(R.id.til_phone)!!.helperText.toString())
        binding.passwordValue.setText(number)
        settleUntil { binding.action.isEnabled }
        binding.action.performClick()

        settleUntil { shownText(activity.window.decorView, "Which code did we text you?") != null }
        assertEquals(country.dialCode + number, kept(Step.INPUT_PHONE_NUMBER))
    }

    @Test
    fun theCodeStepTakesTheCodeTextedToTheNumberAndRefusesAWrongOne() {
        openTheChatPastTheTerms("select_jersey" to "female", "select_birthday" to "2000-01-01", "input_phone_number" to "+46709876543")
        val texted = textedCode("+46709876543")
        var step: PhoneAnswerInputFragment? = null
        /** Types the code into the shown code step and sends it with its OK button. */
        fun type(code: String) {
            settleUntil { step = shown(PhoneAnswerInputFragment::class.java)
                step?.currentStep == Step.INPUT_OTP_NUMBER && step?.phoneViewModel?.selectedCountry?.value != null }
            val binding = step!!.binding as AccountFormBinding
            binding.emailValue.setText(code)
            settleUntil { binding.action.isEnabled }
            assertTrue("OK takes the code typed", binding.action.isEnabled)
            binding.action.performClick()
        }

        // A wrong code is refused (422): the step comes back for the code, and the chat stays on it.
        type("%04d".format((texted.toInt() + 1) % 10_000))
        val refused = step
        settleUntil { shown(PhoneAnswerInputFragment::class.java).let { it != null && it !== refused } }
        assertEquals(Step.INPUT_OTP_NUMBER, shown(PhoneAnswerInputFragment::class.java)!!.currentStep)
        assertNull(kept(Step.INPUT_OTP_NUMBER))

        type(texted)
        settleUntil { shownText(activity.window.decorView, "Who is your favourite player?") != null }
        assertEquals(texted, kept(Step.INPUT_OTP_NUMBER))
    }

    @Test
    fun thePlayerStepTakesThePlayerPickedFromTheSquad() {
        openTheChatAtThePlayerStep()
        pickKimLind()

        settleUntil { shownText(activity.window.decorView, "Welcome to the club!") != null }
        assertEquals("2", kept(Step.SELECT_FAVORITE_PLAYER))
    }

    private fun openTheChatAtThePlayerStep(email: String = "sam.${System.nanoTime()}@example.org") = openTheChat(
        "select_social_auth_sign_up" to "email", "input_email" to email, "accept_terms_conditions" to "accepted",
        "select_jersey" to "female", "select_birthday" to "2000-01-01", "input_phone_number" to "46701234567", andTheTextedCode = true)

    /** Picks Kim Lind (player 2) from the player step's squad list. */
    private fun pickKimLind() {
        var players: PlayerSearchFragment? = null
        settleUntil { players = shown(SelectPlayerFragment::class.java)?.childFragmentManager?.fragments?.firstOrNull() as PlayerSearchFragment?
            players?.view?.let { shownText(it, "Kim Lind") } != null }
        players!!.binding.resultsList.children.first { row -> texts(row).any { "Kim Lind" in it } }.performClick()
    }

    // The chat's last answer registers the guest on the backend with the chat's answers; its end (onboarding_complete)
    // refreshes the user, whom the app then shows as signed in.
    @Test
    fun theChatsEndRegistersTheGuestWithTheNamesEmailAndPhoneAnswered() {
        val email = "sam.${System.nanoTime()}@example.org"
        openTheChatAtThePlayerStep(email)
        assertFalse("a guest until the last answer", CurrentUser.isConfirmed())
        pickKimLind()

        settleUntil { CurrentUser.isLoggedIn.value == true }
        val user = CurrentUser.getCurrentUser()!!
        assertTrue("the user is registered", CurrentUser.isConfirmed())
        assertEquals(listOf("Sam", "Lee", email, "46701234567"), listOf(user.firstName, user.lastName, user.email, user.phoneNumber))
    }
}

/** The code the stand-in last texted to the number (its log, as the phone login reads it). */
internal fun textedCode(number: String) = Regex("SMS to \\+?${number.removePrefix("+")}: code (\\d{4})")
    .findAll(File(System.getProperty("app.backend.log")!!).readText()).last().groupValues[1]
