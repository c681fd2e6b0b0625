/*
 * Stores a selected value as the form's gender, or null when the value is not a Gender.
 */
package app.onboarding5

import se.velrivik.pitch.model.entities.Gender

class GenderSelectionHandler(private val fragment: GenderSelectFragment) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val result = if (value is Gender) value else null
        fragment.viewModel.profileForm.gender.value = result
    }
}
