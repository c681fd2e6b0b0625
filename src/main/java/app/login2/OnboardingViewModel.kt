/*
 * Runs a chat-style onboarding flow around one profile form, exposing one-off UI signals as
 * SingleLiveEvent fields and turning step answers into payloads and analytics events. On creation
 * it copies the confirmed user's saved onboarding details into profileForm. onAnswerSubmitted
 * builds a payload from the form and posts it on postNextEvent, while logEvent reports an answer
 * attempt and rebuilds the payload when none is passed. submitBirthday stores the chosen date and
 * fetches a player with a matching birthday into the form.
 */
package app.login2

import android.app.Application
import androidx.activity.u
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.livedata.single.SingleLiveEvent
import app.match.toAnalyticsGender
import app.onboarding2.BirthdayEvent
import app.onboarding2.CardInputFirstEvent
import app.onboarding2.CardInputLastEvent
import app.onboarding2.EmailInputEvent
import app.onboarding2.FavouritePlayerSelectOnboardingEvent
import app.onboarding2.GenderEvent
import app.onboarding2.InformationOffersEvent
import app.onboarding2.LoginOnOnboardingEvent
import app.onboarding2.OAuthLoginSuccessEvent
import app.onboarding2.OAuthSignUpSuccessEvent
import app.onboarding2.FavouritePlayerSelectEvent.SelectState as FavouritePlayerSelectEvent
import app.onboarding2.OtpInputEvent
import app.onboarding2.PhoneInputEvent
import app.onboarding2.PrivacyPolicyEvent
import app.onboarding2.TermsOfServiceEvent
import app.onboarding4.getOnboardingStepAnswerPayload
import app.onboarding5.ChatOption
import app.preferences.AppPreferences
import app.profile.OnboardingForm
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.onboarding.OnboardingStepAnswerPayload
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.wrapClassName
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OnboardingViewModel(app: Application) : BaseViewModel(app) {
    /**
     * The initializer runs once, on the first read of lazyRepository.value, not when the view
     * model is built.
     */
    val lazyRepository = lazy { AppPreferences.getInstance(appContext) }

    val openLoginEvent = SingleLiveEvent<OpenLoginParams>()
    /**
     * Filled by the init block, read when building payloads, written by submitBirthday and read by
     * UserUpdateErrorHandler.
     */
    val profileForm = OnboardingForm(null)
    val navigateEvent = SingleLiveEvent<Unit>()
    /**
     * Posted by onAnswerSubmitted with the payload it built, together with the answer and the
     * step.
     */
    val postNextEvent = SingleLiveEvent<OnPostNext>();
    val errorEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()
    @JvmField
    val refreshEvent = SingleLiveEvent<Unit>()
    val retryEvent = SingleLiveEvent<Unit>()
    val restartEvent = SingleLiveEvent<Unit>()
    val skipEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<Unit>()
    /** The phone step's help and resend-code taps. */
    val helpRequested = SingleLiveEvent<Unit>()
    val resendRequested = SingleLiveEvent<Unit>()

    @JvmField
    val currentStepState = MutableLiveData<ChatOption?>()
    val postOnboardingMessages = MutableLiveData<List<PostOnboardingMessages.Message>?>()
    val pendingMessages = MutableLiveData<List<PostOnboardingMessages.Message>?>().also {
        it.map(NonEmptyListPredicate)
    }

    init {
        // take(1) makes this a one-time copy: only the first confirmed-user emission fills the
        // form, and later changes to that user are not copied. A null user or null
        // onboardingDetails leaves the form as it is.
        addDisposable(
            CurrentUser.confirmedUserStream.take(1)
                .subscribeBy(onNext = { nullable ->
                    nullable.value?.apply {
                        this.onboardingDetails?.let { details ->
                            with(profileForm) {
                                this.favoritePlayer.postValue(details.favoritePlayer)
                                this.firstName.postValue(details.firstName)
                                this.lastName.postValue(details.lastName)
                                this.gender.postValue(details.gender)
                                this.phone.postValue(details.phone)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Both arguments have defaults, so a bare call posts OpenLoginParams with openSignUp false and
     * no birthday pair.
     */
    fun postOpenLogin(
        openSignUp: Boolean = false,
        playerBirthday: Pair<String, String>? = null
    ) {
        openLoginEvent.postValue(
            OpenLoginParams(
                openSignUp = openSignUp,
                playerBirthday = playerBirthday
            )
        )
    }

    /**
     * Builds the payload from profileForm as it stands at call time. Unlike logEvent, this does
     * not catch an exception from getOnboardingStepAnswerPayload, so in that case nothing is
     * posted.
     */
    fun onAnswerSubmitted(answer: Answer?, currentStep: Step) {
        val payload = getOnboardingStepAnswerPayload(profileForm, currentStep, answer, appContext)
        postNextEvent.postValue(OnPostNext(payload, answer, currentStep))

    }

    /**
     * Bundles one submitted answer: the payload built for it, the answer, which may be null, and
     * the step it answered.
     */
    data class OnPostNext(
        val payload: OnboardingStepAnswerPayload,
        val answer: Answer?,
        val step: Step
    )

    /**
     * Picks at most one analytics call per step. answerSuccess gates the favourite-player and
     * first-name steps, and is passed on as a value for the terms, privacy, phone and OTP steps.
     */
    fun logEvent(answerSuccess: Boolean, answer: Answer?, currentStep: Step, payload: OnboardingStepAnswerPayload?) {
        /**
         * A payload passed in by the caller is used as it is. Otherwise the payload is rebuilt,
         * and if that throws, the error is logged with the success flag and safePayload becomes
         * null.
         */
        val safePayload = payload ?: runCatching {
            getOnboardingStepAnswerPayload(profileForm, currentStep, answer, appContext)
        }.onFailure {
            wrapClassName().logger.logError(
                "Could not get payload on answer attempt result: success=$answerSuccess. Error: ${it.localizedMessage}", it
            )
        }.getOrNull()

        when (currentStep) {
            Step.WELCOME -> {
                // Only a LOG_IN answer is tracked here, so any other answer, or null, logs
                // nothing.
                if (answer?.type == Answer.Type.LOG_IN) {
                    u.N(LoginOnOnboardingEvent)
                }
            }
            Step.SELECT_SOCIAL_AUTH_SIGN_UP -> {
                answer?.meta?.let { meta ->
                    u.N(OAuthSignUpSuccessEvent(meta.fullName))
                }
            }
            Step.SELECT_SOCIAL_AUTH_LOG_IN -> {
                answer?.meta?.let { meta ->
                    u.N(OAuthLoginSuccessEvent(meta.fullName))
                }
            }
            Step.SELECT_FAVORITE_PLAYER -> {
                // Tracked only on success, and only for a Player payload whose player is non-null.
                // Any other payload, or a null one, logs nothing.
                if (answerSuccess) {
                    (safePayload as? OnboardingStepAnswerPayload.Player)?.player?.let { player ->
                        val event = FavouritePlayerSelectOnboardingEvent
                        val context = u.h
                        val name = player.fullName
                        // Store the player's name in the event state, starting from the default state if none is stored yet
                        val state = context.getEvent<FavouritePlayerSelectEvent>(event.name)
                        context.addEvent(
                            event,
                            (state ?: event.resolveState(context) as FavouritePlayerSelectEvent).copy(selectedPlayerName = name)
                        )
                        // Sent after addEvent, so the context already holds the state with the new
                        // name.
                        event.send(context)
                    }

                }
            }
            Step.INPUT_USER_NAME -> {
                if (answerSuccess) {
                    u.N(CardInputFirstEvent)
                }
            }
            Step.INPUT_USER_SURNAME -> {
                // Fires whatever answerSuccess is, whereas the first-name step above fires only on
                // success.
                u.N(CardInputLastEvent)
            }
            Step.SELECT_JERSEY -> {
                // success is true only when the answer, its gender and the analytics mapping are
                // all non-null. A null anywhere skips the event and writes answer.toString() to
                // the debug log, which is "null" when there is no answer.
                val success = answer?.gender?.toAnalyticsGender()?.let { analyticsGender ->
                    u.N(GenderEvent(analyticsGender))
                    true
                } ?: false
                if(!success) {
                    LogChannels.debugLog.logError(answer.toString(), null)
                }
            }
            Step.SELECT_BIRTHDAY -> {
                u.N(BirthdayEvent((safePayload as OnboardingStepAnswerPayload.Birthday).date))
            }
            Step.ACCEPT_TERMS_CONDITIONS -> {
                u.N(TermsOfServiceEvent(answerSuccess))
            }
            Step.ACCEPT_PRIVACY_POLICY -> {
                u.N(PrivacyPolicyEvent(answerSuccess))
            }
            Step.INPUT_PHONE_NUMBER -> {
                PhoneInputEvent.attemptResult.track(u.h, answerSuccess)
            }
            Step.INPUT_OTP_NUMBER -> {
                OtpInputEvent.attemptResult.track(u.h, answerSuccess)
            }
            Step.INPUT_EMAIL -> {
                u.N(EmailInputEvent((safePayload as OnboardingStepAnswerPayload.Text).text))
            }
            Step.ALLOW_CLUB_UPDATES -> {
                // A null answer, or any type other than POSITIVE, records false.
                u.N(InformationOffersEvent(answer?.type == Answer.Type.POSITIVE))
            }
            // Listed so that it logs nothing, whereas an unlisted step falls to else and logs a
            // "no event" line.
            Step.ONBOARDING_COMPLETE -> {}
            else -> {
                Companion.wrapClassName().logger.log("No event to log for step $currentStep")
            }
        }
    }

    /**
     * The date goes into the form before the request is made. From the result only the first item
     * after sorting is kept, so an empty list or an error leaves birthdayMatch unchanged, and an
     * error is only logged.
     */
    fun submitBirthday(birthday: Date) {
        profileForm.birthday.postValue(birthday)
        // Kept under the key "birthdayMatch". The date is formatted as yyyy-MM-dd with Locale.US
        // in the default time zone, so 5 March 1990 is sent as 1990-03-05 whatever the device
        // language.
        putDisposable(
            "birthdayMatch", advertising
                .getMatchBirthday(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthday))
                .subscribeBy(
                    onError = { error ->
                        wrapClassName().logger.logError("$error", error)
                    },
                    onSuccess = { list ->
                        val items = list.sortedWith(
                            PlayerBirthdayComparator<Player>()
                        )
                        val item = items.firstOrNull()
                        item?.let { profileForm.birthdayMatch.postValue(it) }
                    })
        )
    }

    /**
     * Gives false for a null list and for an empty one, and true for a list with at least one
     * message.
     */
    private object NonEmptyListPredicate : Function1<List<PostOnboardingMessages.Message>?, Boolean> {
        override fun invoke(input: List<PostOnboardingMessages.Message>?): Boolean {
            return !input.isNullOrEmpty()
        }
    }

    companion object

}
