/*
 * Creates the starting OTP state: no attempts, app not left.
 */
package app.onboarding3

internal object OtpStateFactory : () -> OtpInputScreen.State {
    override fun invoke() = OtpInputScreen.State(attempts = 0, leftApp = false)
}
