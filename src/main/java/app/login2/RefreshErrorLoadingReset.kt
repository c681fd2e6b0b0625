/*
 * Sets the refresh loading flag back to false after an error.
 */
package app.login2

class RefreshErrorLoadingReset(private val viewModel: RefreshUserViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.loading.postValue(false)
    }
}
