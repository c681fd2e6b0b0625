/*
 * Finds the country for the phone input and passes it to a CountrySelectionObserver on the owner's
 * phoneViewModel. A given number is resolved by PhoneNumberCountryResolver. With null, the country
 * comes from the application's locale and is mapped through CountryPairMapper.
 */
package app.onboarding5

import app.billing.BillingMapper
import app.login2.CountryPairMapper
import app.login2.CountrySelectionObserver
import se.velrivik.pitch.utils.PhoneNumberCountryResolver
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.utils.getCountryFromLocale

class PhoneNumberLoader(private val owner: PhoneAnswerInputFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        val viewModel = owner.phoneViewModel
        val application = owner.requireActivity().application
        // The subscription is stored in the view model under "provide_number". Errors are
        // swallowed, so on a failed lookup the observer is never called.
        viewModel.putDisposable(key = "provide_number", disposable =
        (
            if (p1 != null) PhoneNumberCountryResolver.getCountryByPhoneNumber(
                viewModel.appContext,
                p1
            )
            else application.getCountryFromLocale().map { CountryPairMapper(it) }
        ).subscribeBy(
            onSuccess = CountrySelectionObserver(viewModel),
            onError = { }
        )
        )
    }
}
