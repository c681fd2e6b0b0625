package app.onboarding5

import app.billing.BillingMapper
import app.login2.CountryPairMapper
import app.login2.CountrySelectionObserver
import se.velrivik.pitch.utils.getCountryByPhoneNumber
import se.velrivik.pitch.utils.getCountryFromLocale

/**
 * Picks the initial country for phone input. It is called with a known phone number, or with null.
 */
class PhoneNumberLoader(private val owner: PhoneAnswerInputFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        val viewModel = owner.getPhoneViewModel()
        val application = owner.requireActivity().application
        // With a number, the country comes from that number. With null, it comes from the
        // application locale. The result feeds CountrySelectionObserver under the key
        // "provide_number".
        viewModel.putDisposable(key = "provide_number", d =
        px.a_2.h(
            if (p1 != null) getCountryByPhoneNumber(
                viewModel.appContext,
                p1
            )
            else pw.p_2(
                getCountryFromLocale(application),
                BillingMapper(13, CountryPairMapper)
            ),
            null,
            CountrySelectionObserver(viewModel),
            1
        )
        )
    }
}
