/*
 * Reports an OTP send failure to the crash reporter, using the message, or toString when the
 * message is null.
 */
package app.feed2

object OtpSendErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val err = it.message ?: it.toString()
        app.crash.CrashReporter.getInstance().recordException(Exception("OtpSendCodeError: $err"))
    }
}
