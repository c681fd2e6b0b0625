package app.login2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class CountryPickerViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val selectedCountryText = MutableLiveData<String>()
    /**
     * CountryFlagPoster sets this and selectedCountryText together; ErrorMessagePoster changes
     * only the text.
     */
    val selectedCountry = MutableLiveData<Pair<Country, String>>()

}
