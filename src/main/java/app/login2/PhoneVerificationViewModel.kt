package app.login2

import android.app.Application
import analytics.context as analyticsContext
import androidx.lifecycle.MutableLiveData
import app.livedata.single.SingleLiveEvent
import app.onboarding2.OnboardingStepTrigger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.utils.ComponentDelegatingApplication

/**
 * ViewModel for managing the state and logic of the phone verification process.
 *
 * Responsibilities:
 * - Country selection
 * - Phone number and country code input (LiveData-based)
 * - Loading, error, and verification state
 * - Resend timer logic
 * - Event-driven returned data for phone validation result.
 */
class PhoneVerificationViewModel(application: Application) : ComponentDelegatingApplication(application) {

    /** Selected country LiveData holding the currently selected [Country] object. */
    val selectedCountry = MutableLiveData<Country?>(null)

    /** Country LiveData, holding phone code for the corresponding [selectedCountry] object. */
    val countryCode = MutableLiveData<String>()

    /** Phone number LiveData. */
    val phoneNumber = MutableLiveData<String>()

    /** Loading LiveData, which tracks whether a request is in progress. */
    val isLoading = MutableLiveData(false)

    /** Error LiveData, which holds the most recent error from any failed operation. */
    val error = MutableLiveData<Throwable?>()

    /** Verification LiveData, which tracks whether the phone number has been successfully verified. */
    val isVerified = MutableLiveData(false)

    /** Event LiveData, which emits a signal when the user presses the continue/submit button. */
    val continueEvent = SingleLiveEvent<Unit?>()

    /** Resend enabled LiveData, which controls whether the resend button is clickable. Starts false,
     * enabled after the timer finishes */
    val resendEnabled = MutableLiveData(false)

    /** Phone validation result LiveData, which emits a [PhoneValidationResult] once validation completes. */
    val phoneValidationResult = SingleLiveEvent<PhoneValidationResult?>()

    /**
     * Updates the selected country.
     *
     * - Stores the country code of [c] in the phone input analytics property.
     * - Updates [selectedCountry] LiveData.
     *
     * @param c The selected [Country] object.
     */
    fun selectCountry(c: Country) {
        // The analytics phone-input property is copied with only countryCode replaced, so its
        // other fields are kept.
        val property = OnboardingStepTrigger
        // The countryCode LiveData is not touched here. Callers such as CountrySelectionObserver
        // post it separately.
        val code = c.code
        val analytics = analyticsContext
        analytics.addEvent(property, property.resolveState(analytics).copy(countryCode = code))
        // Analytics is updated at once, but selectedCountry observers see the new country only
        // after the posted value is dispatched on the main thread.
        selectedCountry.postValue(c)
    }

    /**
     * Starts the resend timer.
     *
     * Disables resend immediately, and re-enables it once the timer completes.
     */
    fun startResendTimer() {
        // Disabled first, so the button cannot be pressed while the timer runs.
        resendEnabled.postValue(false)
        // Resend becomes enabled one second after this call. The true value is posted from the
        // main thread.
        putDisposable(
            "resendTimer",
            Single.timer(1, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { resendEnabled.postValue(true) }),
        )
    }

    /**
     * Result object returned via SingleLiveEvent when the VM processes and validates a phone number.
     *
     * @property success Whether phone validation succeeded.
     * @property country The selected [Country] at the time of validation.
     * @property phone The phone number (as entered by the user).
     * @property fullPhone The phone number prefixed with the country dial code.
     */
    data class PhoneValidationResult(
        val success: Boolean,
        val country: Country,
        val phone: String,
        val fullPhone: String
    )
}
