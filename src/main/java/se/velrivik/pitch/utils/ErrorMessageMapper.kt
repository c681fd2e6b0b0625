package se.velrivik.pitch.utils

import android.content.Context

/**
 * Wraps getErrorMessage so it can be passed where a (Throwable) -> String is expected.
 */
class ErrorMessageMapper(private val context: Context) : (Throwable) -> String {
    override fun invoke(throwable: Throwable): String = context.getErrorMessage(throwable)
}
