/*
 * Sets the refresh loading flag to false for a given throwable.
 */
package app.login2

class RefreshFailureLoadingReset(private val viewModel: RefreshUserViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.loading.postValue(false)
    }
}
