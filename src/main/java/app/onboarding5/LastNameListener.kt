package app.onboarding5

import androidx.lifecycle.MediatorLiveData

/**
 * Marks the number's digits (countryCode) present only when non-blank; null counts as absent.
 */
class LastNameListener(val form: PhoneAnswerInputFragment, val validity: MediatorLiveData<Boolean>) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        PhoneAnswerInputFragment.CanSubmitInitializer.updateCanSubmit(form,
            validity,
            hasCode = !p1?.trim().isNullOrBlank()
        )
    }
}
