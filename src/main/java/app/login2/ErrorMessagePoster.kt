/*
 * Error callback that ignores the throwable and posts a fixed message as the country text.
 */
package app.login2

class ErrorMessagePoster(private val viewModel: CountryPickerViewModel, private val message: String) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.selectedCountryText.postValue(message)
    }
}
