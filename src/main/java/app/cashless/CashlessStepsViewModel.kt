/*
 * Holds the state of a multi-step card editor. The step list and finish callback arrive in state,
 * the current step in currentStep, and hasPrevious and isLastStep are recomputed from both through
 * combineTwoSources. advance moves to the next step in the list, or calls onFinished at the end.
 * launchRequest runs a Single and reports its outcome in entryResult.
 */
package app.cashless

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.feed2.CashlessRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.model.entities.cashless.CashlessEntryCardResponse
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardEditorSheet
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.combineTwoSources

class CashlessStepsViewModel(
    app: Application
) : BaseViewModel(app) {

    val card = MutableLiveData<CashlessCard>()
    val state = MutableLiveData<CashlessCardEditorSheet.CashlessStepInfo>()
    val currentStep = MutableLiveData<CashlessCardEditorSheet.CashlessStep>()

    // True when there is no step before the current one.
    val hasPrevious: MediatorLiveData<Boolean> =
        combineTwoSources(
            state,
            currentStep
        ) { info, current ->
            info?.steps?.let { steps -> steps.getOrNull(steps.indexOf(current) - 1) } == null
        }

    // True when there is no step after the current one.
    val isLastStep: MediatorLiveData<Boolean> =
        combineTwoSources(
            state,
            currentStep
        ) { info, current ->
            info?.steps?.let { steps -> steps.getOrNull(steps.indexOf(current) + 1) } == null
        }
    /**
     * Carries Result.success with the emitted value, or Result.failure with the error.
     */
    val entryResult = MutableLiveData<Result<*>?>()

    fun advance() {
        val current = currentStep.value
        // With no current step, advance does nothing.
        if (current != null) {
            // With steps [A, B, C], B gives C and C gives null. A current step missing from the
            // list gives index -1, so next is the first step.
            val next = state.value?.steps?.let { steps -> steps.getOrNull(steps.indexOf(current) + 1) }
            if (next != null) {
                currentStep.postValue(next)
            } else {
                // With no state, nothing runs and the step stays unchanged.
                state.value?.onFinished?.invoke(this)
            }
        }
    }

    val isLoading = MutableLiveData<Boolean?>()
    val repository by lazy { CashlessRepository(storage.api) }

    /** Runs the card request under [key]; its result, success or failure, goes to entryResult. */
    fun launchRequest(key: String, request: Single<*>) {
        // Both callbacks use postValue, so they work on whatever thread the Single emits on.
        putDisposable(key, request.subscribe({ entryResult.postValue(Result.success(it)) }, { entryResult.postValue(Result.failure<Any>(it)) }))
    }
}
