/*
 * Sends email confirmation and one-time-code requests through teamState.apiV5 and reports the
 * results through LiveData events, handling each result on the main thread. confirmEmail posts
 * emailConfirmedEvent when the call completes. resendCode chooses the endpoint from the outcome
 * type, sets codeResent on subscription, and posts resendCodeEvent on success only when the caller
 * asks for it. Failures on either path are logged and shown as a long toast with the text from
 * getErrorMessage. Each request is handed to putDisposable under its own fixed key.
 */
package app.login2

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.feed2.ActionConsumer2
import app.feed2.ActionRunnable2
import app.livedata.single.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.request.ConfirmEmailRequest
import se.velrivik.pitch.model.entities.request.SendEmailOtpConfirmationRequest
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailVerificationFragment
import se.velrivik.pitch.utils.AppLogger
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.wrapClassName

/**
 * Manages Email Verification Related UI Actions
 */
class EmailVerificationViewModel(
    app: Application,
) : ComponentDelegatingApplication(app) {
    /**
     * Set true as soon as a resend request is subscribed, before the server answers, so it marks
     * that a resend was started rather than that it succeeded.
     */
    @JvmField val codeResent = MutableLiveData<Boolean?>(false)
    val resendCodeEvent = SingleLiveEvent<Void?>()
    /**
     * Posted with null, so observers react to the event itself and not to its value;
     * PasswordResetSuccess posts it as well.
     */
    val emailConfirmedEvent = SingleLiveEvent<Void?>()

    fun confirmEmail(
        email: String,
        code: String,
    ) {
        wrapClassName().infoLog.log("Confirming email $email")
        putDisposable(
            "verify_email",
            teamState.apiV5.verifyEmail(ConfirmEmailRequest(code, email))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        LogChannels.appLog.logError("Email Verification Error ${it.message ?: "Empty Body"}", it)
                        appContext.showToastOnMain(
                            Toast.LENGTH_LONG,
                            appContext.getErrorMessage(it),
                        )
                    },
                    onComplete = {
                        AppLogger.logTagged(LogChannels.appLog, "Successfully confirmed email for $email")
                        emailConfirmedEvent.postValue(null)
                    },
                ),
        )
    }

    fun resendCode(
        email: String,
        feature: EmailVerificationFragment.VerificationOutcome,
        notifyOnSuccess: Boolean,
    ) {
        wrapClassName().infoLog.log("Re-sending code to email: $email")
        // PremiumOutcome and DismissOutcome both ask for an email confirmation code; only
        // PasswordResetOutcome asks for a password reset code.
        putDisposable(
            "resend_mail",
            when (feature) {
                is EmailVerificationFragment.VerificationOutcome.PremiumOutcome,
                EmailVerificationFragment.VerificationOutcome.DismissOutcome,
                -> {
                    teamState.apiV5
                        .sendEmailConfirmationOtp(SendEmailOtpConfirmationRequest(email))
                }
                is EmailVerificationFragment.VerificationOutcome.PasswordResetOutcome -> {
                    teamState.apiV5
                        .sendResetPasswordOtp(SendEmailOtpConfirmationRequest(email))
                }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ActionConsumer2(9) { codeResent.postValue(true) })
                .doFinally(ActionRunnable2(this, 1))
                .subscribeBy(
                    onError = {
                        LogChannels.appLog.logError("Resend Email OTP Error ${it.message ?: "Empty Body"}", it)
                        appContext.showToastOnMain(
                            Toast.LENGTH_LONG,
                            appContext.getErrorMessage(it),
                        )
                    }
                ) {
                    // With notifyOnSuccess false, a resend still sets codeResent but posts no
                    // event.
                    if (notifyOnSuccess) resendCodeEvent.postValue(null)
                },
        )
    }
}
