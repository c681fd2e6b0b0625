package otp

/** Hands each text the OTP field reports to [listener]. */
class OtpListenerWrapper(private val listener: (String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) = listener(text)
}
