/*
 * Runs a chat-style onboarding: it loads a chat's history and active step from a remote source,
 * keeps them in an observable step list, and publishes reactions, keyboard, current step and
 * progress as LiveData derived from that list. selectChat sets the chat id that every later
 * request uses, so it must be called before loadHistory, submitAnswer or goBack. An answer is
 * shown on the last step at once and then sent. The reply replaces the whole step list through
 * handleActiveStep and fetchReactions, and on failure the local answer is rolled back. Rx work is
 * registered with putDisposable under fixed keys.
 */
package app.onboarding

import android.app.Application
import se.velrivik.pitch.model.entities.onboarding.keyboard
import se.velrivik.pitch.model.entities.onboarding.stepKeyboard
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.AbstractUserPropertySource
import analytics.context as analyticsContext
import app.crash.CrashReporter
import app.events.SmaCompletedEvent
import app.livedata.single.SingleLiveEvent
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import com.ajansnaber.goztepe.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.rx.subscribe.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.chat.StepAnswerModel
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.model.entities.onboarding.StepAnswerPayload
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.toListLiveData
import se.velrivik.pitch.utils.toLiveData

class ChatOnboardingViewModel(app: Application) : BaseViewModel(app) {

    /**
     * -1 means no chat is selected; reset returns to it, so the next selectChat with any real id
     * loads again.
     */
    var activeChatId: Long = -1L
    val steps = ObservableList<ChatStep>()
    @JvmField
    val reactions = MutableLiveData<List<Reaction>>()
    val keyboard = MutableLiveData<ChatKeyboard?>()
    val chatIdLabel = MutableLiveData<String>()
    @JvmField
    val currentStep = MutableLiveData<Step?>()
    /**
     * True only when the current step's keyboard asks for a card; a null step or keyboard gives
     * false.
     */
    val needCard = currentStep.map {
        it?.stepKeyboard?.needCard == true
    }
    @JvmField
    val state = SingleLiveEvent<ViewState>()
    val scope = BehaviorSubject.createDefault(Nullable2<Throwable>(null)).toLiveData()
    @JvmField
    val contact: LiveData<ChatStep.Contact?> = steps.toListLiveData().map { it.toList() }.map { it.lastOrNull() }.map { it?.contact }
    /**
     * Unlike contact, this is the last non-null contact across all steps, so it keeps a value
     * through later steps without one.
     */
    val lastContact: LiveData<ChatStep.Contact?> = steps.toListLiveData().map { list -> list.toList().mapNotNull { it.contact } }.map { it.lastOrNull() }
    /**
     * The last step flagged active, which need not be the last in the list; stepNumber and
     * totalSteps are null while no step is active.
     */
    private val activeStep = steps.toListLiveData().map { list -> list.findLast { it.active } }
    @JvmField
    val stepNumber: LiveData<Int?> = activeStep.map { it?.currentStepNumber }
    @JvmField
    val totalSteps: LiveData<Int?> = activeStep.map { it?.totalSteps }

    /**
     * The keyboard is cleared in both branches. With removeLocally the last step is dropped with
     * no request and onFinished is not called. Otherwise the server steps back, its reply replaces
     * the list, and onFinished runs on the main looper delay ms after that completes.
     */
    fun goBack(removeLocally: Boolean = false, onFinished: () -> Unit = {}, delay: Long = 0L) {
        keyboard.postValue(null)
        if (removeLocally) {
            removeLastStep()
        } else {
            putDisposable("go_back", advertising.stepChatBack(activeChatId).map { it.data }
                .flatMapCompletable { handleActiveStep(it, false) }
                .subscribeBy(onComplete = {
                    Handler(Looper.getMainLooper()).postDelayed({ onFinished() }, delay)
                }))
        }
    }

    fun addReaction(reaction: Reaction) {
        // Builds a new list so observers receive a fresh instance rather than a mutated one.
        val newStuff = (reactions.value ?: emptyList()).toMutableList()
        newStuff.add(reaction)
        reactions.postValue(newStuff)
    }

    fun selectChat(chatId: Long, force: Boolean) {
        // Reselecting the current chat without force does nothing, which avoids a reload.
        if (activeChatId == chatId && !force) return
        activeChatId = chatId
        chatIdLabel.postValue(chatId.toString())
        state.postValue(LoadingState())
        loadHistory()
    }

    /**
     * History fills steps and reactions without touching the keyboard (isNewStep false). The
     * active step's full list then replaces it and sets the keyboard, and success posts NullState.
     */
    fun loadHistory() {
        putDisposable("get_history", advertising
            .getChatHistory(activeChatId)
            .map { it.data }
            .flatMapCompletable { fetchReactions(it, false) }
            .andThen(advertising.getChatActiveStep(activeChatId).map { it.data })
            .flatMapCompletable { handleActiveStep(it, false) }
            .subscribeBy({
                // an empty chat is reported as an error carrying this message
                if (it.message?.contains(appContext.getString(R.string.send_me_anything_empty_list)) == true)
                    state.postValue(NullState)
                else
                    state.postValue(ErrorState(it, null))
            }, { state.postValue(NullState) }))
    }

    fun submitAnswer(response: StepAnswerPayload, currentStep: Step, showCard: Boolean, onResult: (Result<Unit>) -> Unit) {
        val answer = response.getAsAnswerForDisplay(currentStep)
        // Reassigning the last element to itself makes the observable list report a change, so the
        // shown step refreshes with the answer.
        if (steps.isNotEmpty()) {
            steps.last().answer(answer)
            steps[steps.size - 1] = steps.last()
        }
        val disposable = Completable.fromAction {
            // Reactions are rebuilt before the request only when showCard is set.
            if (showCard) updateReactions()
        }
            .andThen(answerOnStep(StepAnswerModel(currentStep.stepId, answer.toStepAnswer())))
            .doOnSuccess { result ->
                for (step in result.fullStepsList) {
                    // Sends an analytics event for each SMA_COMPLETE step in the reply. At this
                    // point steps still holds the list from before the reply, because
                    // handleActiveStep runs after this block.
                    when (step.step) {
                        Step.SMA_COMPLETE -> {
                            // the title is taken from the step answered just before completion
                            val previousStep = steps[steps.size - 2]
                            val title = if (previousStep.step == Step.SMA_ENTER_TITLE) previousStep.selectedAnswer?.value else null
                            val event: AbstractUserPropertySource = SmaCompletedEvent(title)
                            event.send(analyticsContext)
                        }
                        else -> {
                        }
                    }
                }
                // Success is reported as soon as the reply arrives, before the reply's steps are
                // applied.
                onResult(Result.success(Unit))
            }
            .flatMapCompletable { handleActiveStep(it, false) }
            .doOnError {
                // Rolls back the answer shown early, restores reactions and keyboard from the
                // local list, and records the error.
                steps.last().clearAnswer()
                steps[steps.size - 1] = steps.last()
                updateReactions()
                updateKeyboard()
                CrashReporter.getInstance().recordException(Exception("chat error: ${it.message}"))
                onResult(Result.failure(it))
            }
            .subscribe({}, {})
        // Errors are handled in doOnError, so the subscribe callbacks are left empty.
        putDisposable("answer_step", disposable)
    }

    fun handleActiveStep(step: ChatActiveStep, skipStepsUpdate: Boolean): Completable {
        // A token in the reply is saved before the steps are updated. currentStep is posted only
        // after both finish, using the reply's last step, or null if the reply is empty.
        val tokenExchange: Completable = if (step.token != null) {
            val token = step.token
            Completable.fromAction {
                teamState.saveTokens(token)
            }
        } else Completable.complete()
        // With skipStepsUpdate the step list and reactions are left untouched.
        val stepsUpdate: Completable = if (!skipStepsUpdate) fetchReactions(step.fullStepsList, true) else Completable.complete()
        return tokenExchange.andThen(stepsUpdate).doOnComplete {
            currentStep.postValue(step.fullStepsList.lastOrNull()?.step)
        }
    }

    /**
     * Replaces the whole list, then posts every step's reactions concatenated in list order. For
     * example, steps with reactions [a] and [b, c] give [a, b, c]. The keyboard is updated only
     * for a new step and a non-empty list.
     */
    fun fetchReactions(list: List<ChatStep>, isNewStep: Boolean): Completable {
        return Completable.fromAction {
            steps.clear()
            steps.addAll(list)
        }
            .andThen(Single.just(list.map { it.reactions }.flatten()))
            .flatMapCompletable { stepReactions ->
                Completable.fromAction {
                    reactions.postValue(stepReactions)
                    if (isNewStep && steps.isNotEmpty()) updateKeyboard()
                }
            }
    }

    fun answerOnStep(model: StepAnswerModel): Single<ChatActiveStep> {
        // The request always targets activeChatId, not a chat id carried in model.
        return advertising.submitChatStep(activeChatId, model.stepId, model.stepAnswer).map { it.data }
    }

    fun removeLastStep() {
        // Expects at least two steps: it drops the last one and then clears the answer on the new
        // last step.
        steps.removeAt(steps.size - 1)
        steps.last().clearAnswer()
        steps[steps.size - 1] = steps.last()
        updateReactions()
        updateKeyboard()
    }

    fun updateKeyboard() {
        // The keyboard always follows the last step in the list, so the list must not be empty
        // here.
        val lastStep = steps.last()
        val keyboardVal = lastStep.keyboard
        keyboard.postValue(keyboardVal)
    }

    /** Tells the steps' observers that steps changed in place (an answer cleared), and rebuilds the reactions from them. */
    fun notifyStepsChanged() {
        steps.notifyItemsChanged(0, steps.size)
        updateReactions()
    }

    fun updateReactions() {
        // Uses the same flattening order as fetchReactions, so rebuilding from the current list
        // gives the same result as the last fetch.
        reactions.postValue(steps.flatMap { it.reactions })
    }

    /** Forgets the chat shown (the next selectChat loads it again), its steps, reactions and keyboard. */
    fun reset() {
        activeChatId = -1L
        steps.clear()
        reactions.postValue(emptyList())
        keyboard.postValue(null)
        currentStep.postValue(null)
    }

    /** Runs [action] on the main thread after [delayMillis], unless the view model is cleared first. */
    fun runDelayed(action: () -> Unit, delayMillis: Long) {
        putDisposable("run_delayed", Completable.timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(action))
    }

}
