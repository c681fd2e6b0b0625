/*
 * An onboarding step that hosts a searchable player picker. On view creation it passes the first
 * answer's choices into a child search fragment and posts a delayed action that holds both
 * fragments. The nested callback handles a chosen option: it removes this step, stores the
 * option's shirt number on the current user, puts the option on the shared form and then submits
 * the first answer for the current step.
 */
package app.onboarding5

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.callbacks.DelayedFragmentAction
import app.login2.OnboardingViewModel
import app.ui.handlers.PlayerSearchFragment
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.chat.AnswerOption
import app.databinding.ValueBinding

class SelectPlayerFragment : OnboardingStepFragment<ValueBinding>(R.layout.onboarding_v2_answers_select_player) {
  private val viewModel: OnboardingViewModel by activityViewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)


    // Falls back to an empty list when there are no answers or the first answer has no choices, so
    // the picker always receives an array.
    val choices = if (answers?.get(DEFAULT_INDEX)?.choices != null) answers?.get(DEFAULT_INDEX)?.choices!! else emptyList()
    val args = Bundle().apply {
      putParcelableArray("player_list", choices.toTypedArray())
      putBoolean("search_enabled", true)
    }
    val searchFragment = PlayerSearchFragment().apply { arguments = args }
    childFragmentManager.beginTransaction().replace(R.id.playersSelector_container, searchFragment, null).commit()
    view.postDelayed(DelayedFragmentAction(4, searchFragment, this), 100L)
  }

  class PlayerOptionSelected(private val fragment: SelectPlayerFragment) : (AnswerOption?) -> Unit {
    override fun invoke(option: AnswerOption?) {
      fragment.removeWithSlideAnimation()
      val vm = fragment.viewModel
      val lineupShirtNumber = option?.lineupShirtNumber
      // Updates only when the subject already holds a value. A null option clears the shirt
      // number, and users without onboarding details keep null details.
      CurrentUser.userSubject.value?.also { result ->
        CurrentUser.userSubject.onNext(result.map { it.copy(onboardingDetails = it.onboardingDetails?.copy(favPlayerShirt = lineupShirtNumber)) })

      }
      vm.profileForm.selectedOption.value = option
      // Always submits the first answer, whichever option was picked. The option itself travels
      // through the form.
      vm.onAnswerSubmitted(fragment.answers?.get(0), fragment.currentStep)
    }
  }

  companion object {
    private const val DEFAULT_INDEX: Int = 0
  }
}
