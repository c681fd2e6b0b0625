package app.onboarding5

import androidx.lifecycle.MediatorLiveData

/**
 * Marks the first name valid only when it has non-blank text; null counts as invalid.
 */
class FirstNameListener(val form: PhoneAnswerInputFragment, val validity: MediatorLiveData<Boolean>) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        form.updateCanSubmit(
            validity,
            isFirstNameValid = !p1?.trim().isNullOrBlank()
        )
    }
}
