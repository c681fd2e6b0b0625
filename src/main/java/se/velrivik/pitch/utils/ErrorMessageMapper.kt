/*
 * Turns throwables into user-facing text: a CompositeException becomes one line per inner error,
 * known ForzaException codes map to string resources, and any other error is reported as a
 * connection problem.
 */
package se.velrivik.pitch.utils

import android.content.Context
import com.ajansnaber.goztepe.R
import io.reactivex.exceptions.CompositeException
import se.velrivik.pitch.model.ForzaException

class ErrorMessageMapper(private val context: Context) : (Throwable) -> String {
    /**
     * Serves as the per-item transform when a CompositeException's inner errors are joined, so
     * nested errors use the same mapping.
     */
    override fun invoke(throwable: Throwable): String = context.getErrorMessage(throwable).toString()
}

fun Context.getErrorMessage(error: Throwable): CharSequence =
    when (error) {
        is CompositeException -> error.exceptions
            .joinToString(separator = "\n", transform = ErrorMessageMapper(this))
        is ForzaException -> when (error.errorCode) {
            "invalid_phone_number" -> getText(R.string.wrong_phone_format_message)
            "invalid_code" -> getString(R.string.confirmation_error)
            "internal_server_error" -> getText(R.string.server_is_being_updated)
            else -> error.message
        }
        else -> getText(R.string.check_internet)
    }

/**
 * Title counterpart of getErrorMessage: "internal_server_error" gets an empty title, other
 * ForzaException codes a generic API error title, and any other throwable the no-connection title.
 */
fun Context.getErrorTitle(error: Throwable): CharSequence =
    when (error) {
        is ForzaException -> when (error.errorCode) {
            "invalid_phone_number" -> getText(R.string.wrong_phone_format)
            "internal_server_error" -> ""
            else -> getText(R.string.api_error_title)
        }
        else -> getText(R.string.no_connection)
    }
