/*
 * Retry hook that reruns loadUserToken; UserTokenViewModel passes it as its ErrorState retry
 * action.
 */
package app.oauth

class RetryUserTokenAction(private val viewModel: UserTokenViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadUserToken()
    }
}
