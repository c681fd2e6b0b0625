/*
 * Failure callback for the gift detail screen: clears the loading flag and shows the text from
 * getErrorMessage as a toast.
 */
package gifts

import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class GiftDetailsErrorHandler(private val viewModel: GiftDetailViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.loading.postValue(false)
        viewModel.appContext.showToastOnMain(1, viewModel.appContext.getErrorMessage(error))
    }
}
