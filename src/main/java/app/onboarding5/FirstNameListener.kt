package app.onboarding5

import androidx.lifecycle.MediatorLiveData

/**
 * Marks the phone number present only when it has non-blank text; null counts as absent.
 */
class FirstNameListener(val form: PhoneAnswerInputFragment, val validity: MediatorLiveData<Boolean>) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        PhoneAnswerInputFragment.CanSubmitInitializer.updateCanSubmit(form,
            validity,
            hasPhone = !p1?.trim().isNullOrBlank()
        )
    }
}
