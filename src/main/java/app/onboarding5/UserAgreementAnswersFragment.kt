/*
 * Lists user-agreement answers taken from the fragment arguments and routes taps on them. With an
 * OptionsList keyboard, a tapped answer its validator rejects is logged and answered with a
 * must-accept-terms dialog. Any other tapped answer is submitted to the activity-scoped
 * OnboardingViewModel with the current step. Taps do nothing when the step or its keyboard is
 * missing.
 */
package app.onboarding5

import androidx.fragment.app.activityViewModels
import se.velrivik.pitch.model.entities.onboarding.stepKeyboard
import app.databinding.ValueBinding
import app.login2.OnboardingViewModel
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import dialogs.AlertDialogFragment
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboards
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step

open class UserAgreementAnswersFragment : OnboardingStepFragment<ValueBinding>
(R.layout.onboarding_v2_answers_user_agreement)
{

    val answerCount by lazy { agreementAnswers.size }
    /**
     * A missing "answers" argument, or one that fails the cast, gives an empty list.
     */
    val agreementAnswers by lazy {
        (arguments?.getParcelableArray("answers") as? Array<Answer>)?.toList()
            ?: emptyList()
    }

    /**
     * A missing argument gives null; a string that names no Step constant makes valueOf throw.
     */
    val step by lazy { arguments?.getString("step")?.let { Step.valueOf(it) } }

    val chatViewModel by activityViewModels<OnboardingViewModel>()

    val answerAdapter by lazy {
        // 87 and 61 are data-binding variable ids; -1 binds the click to the item's root view
        ItemBinding.builder<Answer>(R.layout.onboarding_v2_item_user_agreement_answer).apply {
            setLifecycleOwner(this@UserAgreementAnswersFragment)
            setItemVariableId(87)
            putExtra(61, this@UserAgreementAnswersFragment)
            setOnItemClickListener(-1) { _, item ->
                onAnswerClicked(item)
            }
        }.build()
    }

    open fun onAnswerClicked(item: Answer) {

        // Without a step, or without a keyboard for it, the tap is ignored.
        val currentStep: Step = step ?: return

        val keyboard = currentStep.stepKeyboard ?: return

        // Only OptionsList keyboards validate; any other keyboard type submits the answer as is.
        if(keyboard is ChatKeyboards.OptionsList
            && !keyboard.answerValidator.invoke(item))
        {

            chatViewModel.logEvent(false, item, currentStep, null)

            AlertDialogFragment.show(
                parentFragmentManager,
                null,
                R.string.dialog_must_accept_terms_text,
                R.string.got_it
            )

        }
        else
        {

            chatViewModel.onAnswerSubmitted(item, currentStep)

        }

    }

    fun isAnswerSelected(answer: Answer): Boolean
    {
        // Returns false when there is no step, the keyboard is not an OptionsList, or it has no
        // isSelected function.
        return (step?.stepKeyboard as? ChatKeyboards.OptionsList)
            ?.isSelected?.invoke(answer) ?: false
    }

    companion object
    {
        const val UNSET = 0
    }
}
