/*
 * Passes each country pick to the phone form's submit check; any non-null country counts as
 * present.
 */
package app.onboarding5

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.model.entities.Country

class CountryListener(val form: PhoneAnswerInputFragment, val validity: MediatorLiveData<Boolean>) : Function1<Country?, Unit> {
    override fun invoke(p1: Country?) {
        // Only hasCountry is passed here.
        PhoneAnswerInputFragment.CanSubmitInitializer.updateCanSubmit(form,
            validity,
            hasCountry = p1 != null
        )
    }
}
