/*
 * Drives the phone login view model with a Swedish number until the sign-in code is sent. It also
 * checks that PhoneNumberCountryResolver splits a full international number into a country and
 * national digits.
 */
package app.login2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.utils.PhoneNumberCountryResolver

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class PhoneLoginViewModelTest {
    @Test
    fun aSwedishMobileNumberGetsItsSignInCodeSent() {
        val login = PhoneLoginViewModel(RuntimeEnvironment.getApplication())
        login.loginState.observeForever { }
        var refused = false
        // Any invalid event sets refused, which also ends the wait below, so a rejected number
        // fails the assertion instead of waiting out the timeout.
        login.invalidEvents.observeForever { refused = true }
        login.selectCountry(Country.fromCountrySettings("SE"))
        login.phoneNumber.value = "700000001"
        // The country must be in selectedCountry before sendOtp runs.
        idleUntil { login.selectedCountry.value != null }
        login.sendOtp(false)
        idleUntil { login.loginState.value == true || refused }
        assertEquals(false, refused)
        assertEquals(true, login.loginState.value)
    }

    // A known number starts the phone step on its country and its national digits (PhoneNumberLoader).
    @Test
    fun aKnownNumberKeepsTheDigitsThatRepeatItsCallingCode() {
        val (country, number) = PhoneNumberCountryResolver.getCountryByPhoneNumber(RuntimeEnvironment.getApplication(), "+46704646460").blockingGet()
        assertEquals("SE", country.id)
        // Only the leading +46 is stripped; the 46 inside the national digits stays.
        assertEquals("704646460", number)
    }
}
