/*
 * Name-entry onboarding step that serves both the first-name and the surname question, picking the
 * form field from the current step. On binding it fills empty name fields from the current user.
 * It also listens to the shared form's submit event, which reaches submitIfValid through
 * SubmitOnBindingListener. A non-blank value for the step then sends the first answer to the
 * activity-scoped view model.
 */
package app.onboarding5

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ViewDataBinding
import app.databinding.SingleModelBinding
import app.login2.OnboardingViewModel
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.observeFragmentView

class OnboardingNameInputFragment : OnboardingStepFragment<ViewDataBinding>(R.layout.onboarding_v2_answers_input_name) {

    /**
     * Activity-scoped, so the form values are shared with the activity's other steps.
     */
    private val viewModel by activityViewModels<OnboardingViewModel>()

    /**
     * Lazy, so the step is read on first access and later step changes don't switch the field; any
     * other step gets a fixed false.
     */
    val inputLiveData : LiveData<Boolean> by lazy {
        when(currentStep) {
            Step.INPUT_USER_NAME -> viewModel.profileForm.firstNameInput
            Step.INPUT_USER_SURNAME -> viewModel.profileForm.lastNameInput
            else -> MutableLiveData(false)
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as SingleModelBinding
        val user = CurrentUser.getCurrentUser()
        // Keeps a value that is already there; only a null field takes the user's name, and stays
        // null when there is no user.
        viewModel.profileForm.firstName.value = viewModel.profileForm.firstName.value?:user?.firstName
        viewModel.profileForm.lastName.value  = viewModel.profileForm.lastName.value?:user?.lastName
        viewModel.profileForm.submitEvent.observeFragmentView(this, SubmitOnBindingListener(this))
    }

     fun submitIfValid() {
        // A null field or any other step counts as invalid, and a blank value such as "  " fails
        // too.
        val valid = when(currentStep) {
            Step.INPUT_USER_NAME -> viewModel.profileForm.firstName.value?.isNotBlank()

            Step.INPUT_USER_SURNAME -> viewModel.profileForm.lastName.value?.isNotBlank()

            else -> false
        }?:false
        if (valid) {
            // With null answers the step is still submitted, with a null answer.
            viewModel.onAnswerSubmitted(answers?.get(0), currentStep)
        }
    }
}
