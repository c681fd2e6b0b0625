/*
 * Ends a gift detail session: posts a null result event, clears the loading flag and asks
 * CurrentUser to refresh.
 */
package gifts

import se.velrivik.pitch.model.CurrentUser

class ClearSessionAction(private val viewModel: GiftDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resultEvent.postValue(null)
        viewModel.loading.postValue(false)
        CurrentUser.refreshUser()
    }
}
