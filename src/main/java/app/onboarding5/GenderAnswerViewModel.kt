/*
 * Keeps the answer that matches the form's chosen gender up to date from two sources: a snapshot
 * of the fragment's answers and the form's gender live data. Whenever either source fires while
 * the gender is non-null, the matching answer is emitted here and written back to the form.
 */
package app.onboarding5

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class GenderAnswerViewModel(val sourceViewModel: GenderSelectFragment) : MediatorLiveData<Answer>() {
  init {
    // This wraps the list as it is at construction, so later changes to it are not observed here.
    // The gender source below rereads the list each time.
    val listLiveData = MutableLiveData(sourceViewModel.answers)
    addSource(listLiveData) { list ->
      val gender = sourceViewModel.viewModel.profileForm.gender.value
      gender?.let {
        value = findAnswerByGender(list, it)
      }
    }
    addSource(sourceViewModel.viewModel.profileForm.gender) { gender ->
      val list = sourceViewModel.answers
      gender?.let { value = findAnswerByGender(list, it) }
    }
  }

  // Also publishes the result (or null) as the form's selected answer.
  fun findAnswerByGender(list: List<Answer>?, gender: Gender): Answer? {
    // Answers with a null value are dropped and the first gender match wins. For example, if two
    // valued answers share the gender, the earlier one is chosen.
    val answer = list?.filter { it.value != null }
        ?.find { it.gender == gender }
    sourceViewModel.viewModel.profileForm.answer.value = answer
    return answer
  }
}
