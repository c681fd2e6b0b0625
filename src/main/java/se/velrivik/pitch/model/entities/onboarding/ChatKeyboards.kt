/*
 * Maps onboarding chat steps to the input panel that collects each answer, and builds that panel's
 * fragment on demand. ChatStep.keyboard finds the step's panel in a lazily built table and stores
 * the step and its answer options on it; reading displayFragment then creates a new fragment that
 * carries both. Objects in the table are single instances shared by every step mapped to them, so
 * a panel holds whatever the latest setup call gave it.
 */
package se.velrivik.pitch.model.entities.onboarding

import android.os.Bundle
import android.util.Patterns
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import androidx.fragment.app.Fragment
import app.onboarding.StepInputField
import app.onboarding5.BirthdayPickerFragment
import app.onboarding5.ConfirmAnswerFragment
import app.onboarding5.GenderSelectFragment
import app.onboarding5.MediaAnswerFragment
import app.onboarding5.OnboardingNameInputFragment
import app.onboarding5.OnboardingStepFragment
import app.onboarding5.OnboardingValidatedInputFragment
import app.onboarding5.PasswordInputFragment
import app.onboarding5.PhoneAnswerInputFragment
import app.onboarding5.SelectPlayerFragment
import app.onboarding5.SocialAuthChoicesFragment
import app.onboarding5.StepAnswerFragment
import app.onboarding5.UserAgreementAnswersFragment
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.ui.fragment.onboarding.v2.AnswerHandlingFragment
import kotlin.reflect.KClass

/**
 * clazz drives both the reflective construction in displayFragment and the type test in
 * checkInstance.
 */
sealed class ChatKeyboards<F: OnboardingStepFragment<*>>(private val clazz: KClass<F>, override val needCard : Boolean) : ChatKeyboard {
    /**
     * Both lateinit fields are set by setupStep and setupAnswerOptions; reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var keyboardStep : Step

    lateinit var keyboardAnswers : List<Answer>

    override fun checkInstance(fragment : Fragment?): Boolean {
        return clazz.isInstance(fragment)
    }

    override val displayFragment: F
        get() {
        // Needs a single constructor that can be called without arguments
        val ctor = clazz.constructors.singleOrNull {
            it.parameters.all { parameter -> parameter.isOptional }
        } ?: throw IllegalArgumentException("Class should have a single no-arg constructor: $clazz")
        // callBy with an empty map fills each parameter from its default, so every read returns a
        // fresh fragment preloaded with the stored answers and step.
        return ctor.callBy(mapOf()).apply {
            answers = keyboardAnswers
            currentStep = keyboardStep
        }
    }

    override fun setupAnswerOptions(options : List<Answer>) {
        keyboardAnswers = options
    }

    override fun setupStep(step: Step) {
        keyboardStep = step
    }

    object SelectGender: ChatKeyboards<GenderSelectFragment>(GenderSelectFragment::class, true)

    object SelectBirthday: ChatKeyboards<BirthdayPickerFragment>(BirthdayPickerFragment::class, false)

    object SocialAuth: ChatKeyboards<SocialAuthChoicesFragment>(SocialAuthChoicesFragment::class, false)

    object InputName: ChatKeyboards<OnboardingNameInputFragment>(OnboardingNameInputFragment::class, true)

    object InputPhone: ChatKeyboards<PhoneAnswerInputFragment>(PhoneAnswerInputFragment::class, false)

    object FavouritePlayer: ChatKeyboards<SelectPlayerFragment>(SelectPlayerFragment::class, false)

    class OptionsList(val isSelected: (Answer)->Boolean = {true}, val answerValidator: (Answer)->Boolean = {true}): ChatKeyboards<UserAgreementAnswersFragment>(UserAgreementAnswersFragment::class, false) {
        override val displayFragment: UserAgreementAnswersFragment
            get() {
                // Picks the fragment type by step: WELCOME yields StepAnswerFragment, and an
                // unlisted step such as ACCEPT_TERMS_CONDITIONS falls back to
                // UserAgreementAnswersFragment. Every branch must be a
                // UserAgreementAnswersFragment to fit the return type.
                return when(keyboardStep) {
                    Step.WELCOME -> StepAnswerFragment()
                    Step.SELECT_TYPE -> MediaAnswerFragment()
                    Step.SEND_CONFIRMATION -> ConfirmAnswerFragment()
                    Step.ONBOARDING_DO_YOU_HAVE_AN_ACCOUNT -> AnswerHandlingFragment()
                    else -> UserAgreementAnswersFragment()
                }.apply {
                    // Step name and answers travel in the fragment's arguments under the keys step
                    // and answers, which needs Answer to be Parcelable.
                    arguments = Bundle().apply {
                        putString("step", keyboardStep.name)
                        putParcelableArray("answers", keyboardAnswers.toTypedArray())
                    }
                    currentStep = keyboardStep
                }
            }
    }

    class SMAInputText(
        val hint : Int,
        val validator : (String) -> Boolean,
        val canGoBack : Boolean,
        val stepId: String
    ) : ChatKeyboards<StepInputField>(StepInputField::class, false) {
        /**
         * Built through its constructor rather than by reflection, so the hint, validator, back
         * flag, step and step id reach the field directly.
         */
        override val displayFragment: StepInputField
            get() = StepInputField(hint, validator, canGoBack, keyboardStep, stepId).apply {
                answers = keyboardAnswers
                currentStep = keyboardStep
            }
    }

    /**
     * Uses the reflective getter, so PasswordInputFragment needs exactly one constructor callable
     * with no arguments.
     */
    class InputCreatePassword(val canGoBack : Boolean): ChatKeyboards<PasswordInputFragment>(PasswordInputFragment::class, false)

    class InputEmail(
        val hint : Int,
        val validator : (String) -> Boolean,
        val canGoBack : Boolean
    ) : ChatKeyboards<OnboardingValidatedInputFragment>(OnboardingValidatedInputFragment::class, false) {
        /**
         * As in SMAInputText, the hint, validator and back flag go straight to the fragment's
         * constructor.
         */
        override val displayFragment: OnboardingValidatedInputFragment
            get() = OnboardingValidatedInputFragment(hint, validator, canGoBack, keyboardStep).apply {
                answers = keyboardAnswers
                currentStep = keyboardStep
            }
    }
}

/**
 * The input each chat step waits on; none for the closing and media steps. Made once, so each
 * step keeps one keyboard.
 */
private val stepKeyboards: Map<Step, ChatKeyboard> by lazy {
    // Steps missing from this table get null from stepKeyboard. The email entry accepts text only
    // when all of it matches Patterns.EMAIL_ADDRESS, and the three SMAInputText entries accept any
    // text that is not blank.
    mapOf(
        Step.WELCOME to ChatKeyboards.OptionsList(),
        Step.ONBOARDING_DO_YOU_HAVE_AN_ACCOUNT to ChatKeyboards.OptionsList(),
        Step.SELECT_SOCIAL_AUTH_SIGN_UP to ChatKeyboards.SocialAuth,
        Step.SELECT_SOCIAL_AUTH_LOG_IN to ChatKeyboards.SocialAuth,
        Step.INPUT_USER_NAME to ChatKeyboards.InputName,
        Step.INPUT_USER_SURNAME to ChatKeyboards.InputName,
        Step.INPUT_EMAIL to ChatKeyboards.InputEmail(R.string.onboarding_email_hint, { Patterns.EMAIL_ADDRESS.matcher(it).matches() }, true),
        Step.INPUT_PHONE_NUMBER to ChatKeyboards.InputPhone,
        Step.INPUT_OTP_NUMBER to ChatKeyboards.InputPhone,
        Step.SELECT_BIRTHDAY to ChatKeyboards.SelectBirthday,
        Step.SELECT_FAVORITE_PLAYER to ChatKeyboards.FavouritePlayer,
        Step.SELECT_JERSEY to ChatKeyboards.SelectGender,
        Step.ACCEPT_TERMS_CONDITIONS to ChatKeyboards.OptionsList(),
        Step.ACCEPT_PRIVACY_POLICY to ChatKeyboards.OptionsList(),
        Step.ALLOW_CLUB_UPDATES to ChatKeyboards.OptionsList(),
        Step.SELECT_TYPE to ChatKeyboards.OptionsList(),
        Step.TEXT_MESSAGE to ChatKeyboards.SMAInputText(R.string.sma_text_hint, { it.isNotBlank() }, true, "text_message"),
        Step.ENTER_FAN_NAME to ChatKeyboards.SMAInputText(R.string.sma_fan_name_hint, { it.isNotBlank() }, true, "enter_fan_name"),
        Step.SMA_ENTER_TITLE to ChatKeyboards.SMAInputText(R.string.sma_title_hint, { it.isNotBlank() }, true, "sma_enter_title"),
        Step.SEND_CONFIRMATION to ChatKeyboards.OptionsList()
    )
}

/**
 * Bare lookup with no setup: the keyboard keeps whatever step and answers it last received, or
 * none, in which case displayFragment fails.
 */
val Step.stepKeyboard: ChatKeyboard?
    get() = stepKeyboards[this]

/** The input a chat step waits on: its kind's keyboard, set up with the step and its answer options. */
val ChatStep.keyboard: ChatKeyboard?
    get() = step?.let { kind ->
        kind.stepKeyboard?.also {
            // Both setup calls run before the keyboard is returned, so displayFragment on the
            // result can read them; a null or unmapped step gives null instead.
            it.setupStep(kind)
            it.setupAnswerOptions(answerOptions)
        }
    }
