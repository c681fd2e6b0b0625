/*
 * Holds the country picker's shared LiveData state, which CountryFlagPoster fills on success and
 * ErrorMessagePoster overwrites with an error text.
 */
package app.login2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class CountryPickerViewModel(app: Application) : ComponentDelegatingApplication(app) {

    @JvmField
    val selectedCountryText = MutableLiveData<String>()
    @JvmField
    val selectedCountry = MutableLiveData<Pair<Country, String>>()

}
