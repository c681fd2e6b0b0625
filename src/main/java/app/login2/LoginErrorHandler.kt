/*
 * Handles a login failure by tracking an analytics error event and then logging the throwable. The
 * event includes the error code when the throwable is a ForzaException.
 */
package app.login2

import analytics.context as analyticsContext
import analytics.ErrorEvent
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.wrapClassName

internal class LoginErrorHandler(private val viewModel: OnboardingViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ErrorEvent(it, (it as? ForzaException)?.errorCode).track(analyticsContext)
        viewModel.wrapClassName().errorLog.logError("$it", it)
    }
}
