package app.onboarding

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.chat.AnythingTitledEvent
import app.onboarding5.BaseInputFragment
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.AppLogger
import se.velrivik.pitch.utils.LogChannels

/**
 * Input step whose text is posted as an answer
 * The system re-creates a shown field (after a configuration change or process restore) with the no-argument
 * constructor, without its step and check, so that copy sends no answer; the chat shows its step's field in its place.
 */
class StepInputField(
    layoutResId: Int,
    validator: (String) -> Boolean,
    hideButtonByDefault: Boolean,
    step: Step,
    private val stepId: String
) : BaseInputFragment(layoutResId, validator, hideButtonByDefault, step) {
    constructor() : this(R.string.sma_text_hint, { false }, true, Step.TEXT_MESSAGE, Step.TEXT_MESSAGE.stepId)

    //Main view model
    private val viewModel: ChatOnboardingViewModel2 by activityViewModels()

    override fun onInputSubmitted() {
        //Request submitting the input
        viewModel.submitEvent.postValue(true)
    }

    /**
     * With no text entered, nothing happens; invalid text is only logged. Valid text removes the
     * field with an animation and posts it.
     */
    override fun onEditingDone() {
        //Post answer, when the input is valid
        val text = inputText.value ?: return
        // liveData holds whether the current input passed the validator.
        if(liveData.value == true) {
            removeWithSlideAnimation()
            if(stepId==Step.SMA_ENTER_TITLE.stepId) {
                AnythingTitledEvent(text).collectEvents(androidx.activity.u.h)
            }
            // Uses the first answer option's id and throws when the step has none. The entered
            // text is passed twice, and attachMessage is always true.
            viewModel.postAnswer(Answer.makeLocal(text, stepId, answers?.get(0)?.id ?: throw Exception("No answer options provided"), text), true)
        }else AppLogger.logTagged(LogChannels.appLogger, "Input not valid: ${inputText.value}"
            + ". Valid: ${liveData.value}")
    }

    //Text of the input field
    override val inputText = MutableLiveData<String>()
}
