/*
 * Holds the phone-login screen state and sends the one-time code. The selected country and typed
 * digits feed getFullPhoneNumber and formattedPhone. sendOtp validates the number, then runs the
 * send chain on the IO scheduler. Failures go to SendOtpErrorHandler and success goes to
 * ResendTimerStarter, which sets otpInProgress and runs the resend countdown that writes timerText
 * and resendEnabled.
 */
package app.login2

import analytics.OtpEvents
import analytics.PhoneScreens
import analytics.context
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.livedata.single.SingleLiveEvent
import app.rx.subscribe.subscribeBy
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.schedulers.Schedulers
import app.onboarding3.PhoneInputScreen
import app.feed2.ActionRunnable
import app.feed2.OtpSendErrorHandler
import app.feed2.SendOtpCodeFunction
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.getCountryFromLocale
import se.velrivik.pitch.utils.notify
import se.velrivik.pitch.utils.toLiveData

class PhoneLoginViewModel(app: Application) : ComponentDelegatingApplication(app) {
    private val application = app

    /**
     * Starts empty. A first send pushes false and a completed send pushes true, and loginState
     * exposes the same values as LiveData.
     */
    val otpInProgress: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val selectedCountry = MutableLiveData<Country?>(null)
    val phoneNumber = MutableLiveData<String>()
    val sendingOtp = MutableLiveData(false)
    val errors = SingleLiveEvent<Throwable>()
    val loginState = otpInProgress.hide().toLiveData()
    val otpSentEvents = SingleLiveEvent<Unit>()
    val cancelEvents = SingleLiveEvent<Unit>()
    val verifiedEvents = SingleLiveEvent<Unit>()
    val invalidEvents = SingleLiveEvent<Unit>()
    val resendEnabled = MutableLiveData(false)
    /**
     * Overwritten by ResendTimerResetHandler when a countdown starts and by TimerTickHandler on
     * each tick.
     */
    val timerText = MutableLiveData("0:30")

    /** The country of the SIM or network, else the stored country setting. */
    val defaultCountry = application.getCountryFromLocale().toObservable()

    /** Whether a PIN is set, so the sheet offers the PIN login first. */
    val resetResult get() = pinCodeRepository.securePrefs.isPinEnabled
    fun selectCountry(country: Country) {
        val screen = PhoneScreens.phoneScreen
        // The phone screen's analytics state takes the new country code before the country itself
        // is posted.
        context.addEvent(screen, screen.resolveState(context).copy(countryCode = country.code))
        selectedCountry.postValue(country)
    }

    /**
     * Send OTP to user
     */
    fun sendOtp(resend: Boolean) {
        if (resend) {
            OtpEvents.sendRequested.send(context)
        }

        // The block yields Unit on success. getOrNull gives null only after a parse error or the
        // thrown IllegalArgumentException, so the elvis return stops there once the failure
        // handler has run.
        runCatching {
            val util = PhoneNumberUtil.getInstance()
            // The selected country's code serves as the default region for a number written
            // without an international prefix.
            val parsedNumber = util.parse(getFullPhoneNumber(), selectedCountry.value?.code)
            if (!util.isValidNumber(parsedNumber)) {
                throw IllegalArgumentException()
            }
        }.onFailure {
            invalidEvents.notify()
            // Only a first send records a failed phone-screen attempt; a resend does not.
            if (!resend) {
                PhoneScreens.phoneScreen.recordAttempt(context, isSuccess = false)
            }
        }.getOrNull() ?: return

        val phoneNumber = getFullPhoneNumber() ?: return
        // A resend leaves the progress state as it is; only a first send resets it to false.
        if (!resend) {
            otpInProgress.onNext(false)
        }

        // Cleared again by doAfterTerminate whether the chain completes or fails.
        sendingOtp.postValue(true)
        val repository = teamState
        // The chain runs ActionRunnable, then checks the session token, then sends the code to
        // phoneNumber. It runs on the IO scheduler and is stored under the key "sendOtp".
        putDisposable(
            "sendOtp",
            Completable.fromAction(ActionRunnable(repository, 0))
                .andThen(repository.getSessionAndCheckToken())
                .flatMapCompletable(SendOtpCodeFunction(repository, phoneNumber))
                .doOnError(OtpSendErrorHandler)
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { sendingOtp.postValue(false) }
                .subscribeBy(
                    onError = SendOtpErrorHandler(
                        this,
                        resend,
                    ),
                    onComplete = ResendTimerStarter(this, resend),
                ),
        )
    }

    /**
     * Returns null when no country or no digits are set. For example, dial code "+46" with digits
     * "701234567" gives "+46701234567".
     */
    fun getFullPhoneNumber(): String? {
        val code = selectedCountry.value?.dialCode ?: return null
        return phoneNumber.value?.let { number ->
            "$code$number"
        }
    }

    /**
     * Recomputed on each digits change and, through the inner map, on each country change; the
     * digits become the formatter's suffix.
     */
    val formattedPhone = phoneNumber.switchMap { digits ->
        selectedCountry.map(DialCodeFormatter(digits))
    }
}
