package app.onboarding5

import androidx.lifecycle.MediatorLiveData

/**
 * Marks the last name valid only when it has non-blank text; null counts as invalid.
 */
class LastNameListener(val form: PhoneAnswerInputFragment, val validity: MediatorLiveData<Boolean>) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        form.updateCanSubmit(
            validity,
            isLastNameValid = !p1?.trim().isNullOrBlank()
        )
    }
}
