/*
 * Runs after a code is sent. A first send records a successful phone-screen attempt. Every send
 * marks OTP as in progress and starts a sixty-tick, once-per-second countdown stored under
 * "timer". Each tick updates timerText, completion enables resend, and errors are logged. Only a
 * resend then fires otpSentEvents.
 */
package app.login2

import java.util.concurrent.TimeUnit
import analytics.PhoneScreens
import analytics.context
import app.rx.subscribe.subscribeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.utils.notify

class ResendTimerStarter(private val viewModel: PhoneLoginViewModel, private val resend: Boolean) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            if (!resend) {
                PhoneScreens.phoneScreen.recordAttempt(context, isSuccess = true)
            }

            otpInProgress.onNext(true)
            // The first tick arrives one second after subscribing, and take(60) ends the countdown
            // after about sixty seconds.
            putDisposable(
                "timer",
                Observable
                    .interval(
                        1,
                        1,
                        TimeUnit.SECONDS,
                        Schedulers.computation(),
                    )
                    .take(60)
                    .doOnSubscribe(
                        ResendTimerResetHandler(
                            viewModel,
                        ),
                    )
                    .subscribeBy(
                        onError = TimerErrorLogger(
                            viewModel,
                        ),
                        onComplete = TimerCompleteAction(
                            viewModel,
                        ),
                        onNext = TimerTickHandler(
                            viewModel,
                        ),
                    ),
            )

            if (resend) {
                otpSentEvents.notify()
            }
        }
    }
}
