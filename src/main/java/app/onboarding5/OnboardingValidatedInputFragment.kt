package app.onboarding5

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.databinding.TextFieldBinding
import app.login2.OnboardingViewModel
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.notify
import se.velrivik.pitch.utils.observeFragmentView

/**
 * Input step whose text lives in the activity-scoped onboarding view model's email field, so other
 * fragments of the activity share the same value.
 * The system re-creates a shown field (after a configuration change or process restore) with the no-argument
 * constructor, without its step and check, so that copy sends no answer; the chat shows its step's field in its place.
 */
class OnboardingValidatedInputFragment: BaseInputFragment {

    constructor(question: Int, validator: (String) -> Boolean, isEmail: Boolean, step : Step) : super(question, validator, isEmail, step)
    constructor() : this(R.string.onboarding_email_hint, { false }, true, Step.INPUT_EMAIL)

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    val viewModel by activityViewModels<OnboardingViewModel>()

    override val inputText: MutableLiveData<String>
        get() = viewModel.profileForm.emailInput

    override fun onInputSubmitted() {
        viewModel.refreshEvent.notify()
    }

    override fun onEditingDone() {
        // Submits only when liveData holds true; false or null leaves the step on screen.
        if(liveData.value == true ) {
            removeWithSlideAnimation()
            viewModel.onAnswerSubmitted(answers?.get(DEFAULT_INDEX), step)
        }
    }

    override fun onBindingCreated(binding: TextFieldBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val user = CurrentUser.getCurrentUser()
        // Fills in the current user's email each time the binding is created; without one, the
        // address typed before stays (a refused address when the step comes back).
        user?.email?.let { viewModel.profileForm.emailInput.value = it }
        viewModel.errorEvent.observeFragmentView(this, ShowEmailLoginOnError(this))
    }
}
