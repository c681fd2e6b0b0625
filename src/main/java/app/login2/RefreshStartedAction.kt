/*
 * Posts true to the refresh loading flag when invoked.
 */
package app.login2

class RefreshStartedAction(private val viewModel: RefreshUserViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loading.postValue(true)
    }
}
