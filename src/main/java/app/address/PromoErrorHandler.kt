/*
 * Handles a failed promo-code request by stopping loading, logging the error and reacting to the
 * ForzaException code found on the exception or its cause.
 */
package app.address

import androidx.activity.u
import analytics.events.PromoCodeInputEvent
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.wrapClassName

class PromoErrorHandler(private val owner: PromoViewModel) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        owner.loading.postValue(false)
        // A blank message or the literal text "null" counts as no message, so the log gets an
        // empty string and the user sees the default incorrect-code string.
        val error = exception.localizedMessage?.takeUnless { it.isBlank() || it == "null" }
        owner.wrapClassName().silentSink.logError(error.orEmpty(), exception)
        val e = (exception as? ForzaException) ?: exception.cause as? ForzaException
        when (e?.errorCode) {
            "gss_token_error", "gss_unauthorized" -> { AppEvents.runIfEnabled(null) }
            "gss_email_is_not_confirmed" -> {
                AppEvents.postFlag(true)
            }
            else -> {
                owner.errorMessage.postValue(error ?: owner.appContext.getString(R.string.shop_cart_promo_incorrect_error))
                PromoCodeInputEvent(false).send(u.h)
            }
        }
    }
}
