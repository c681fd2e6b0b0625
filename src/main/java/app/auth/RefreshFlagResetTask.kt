/*
 * When run, clears TokenAuthenticator.refreshing so GSS error handling can resume.
 */
package app.auth

class RefreshFlagResetTask : Runnable {
    override fun run() {
        TokenAuthenticator.refreshing = false
    }
}
