/*
 * Callback that stores the chosen country pair and posts that country's emoji flag, a space, and
 * the fixed text as display text.
 */
package app.login2

import se.velrivik.pitch.model.entities.Country

class CountryFlagPoster(private val viewModel: CountryPickerViewModel, private val text: String) : (Pair<Country, String>) -> Unit {

    override fun invoke(it: Pair<Country, String>) {
        viewModel.selectedCountry.postValue(it)
        viewModel.selectedCountryText.postValue("${it.first.emojiFlag} $text")
    }
}
