/*
 * Clears TokenAuthenticator.refreshing; posted after the email-confirmation error.
 */
package app.auth

class RefreshFlagResetRetryTask : Runnable {
    override fun run() {
        TokenAuthenticator.refreshing = false
    }
}
