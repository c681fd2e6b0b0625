/*
 * Error callback for the category request: clears isLoading and passes the error code to
 * onShopAuthError with selectCategoryIndex as the retry. Any other error is shown as a toast.
 */
package app.shop

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class CategoryErrorHandler(val viewModel: ShopViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.isLoading.postValue(false)
        val exception = it as? ForzaException ?: it.cause as? ForzaException
        viewModel.onShopAuthError(exception?.error, viewModel::selectCategoryIndex)
        // onShopAuthError already handles these three codes, so returning here keeps them from
        // also producing a toast.
        if (exception?.error == "gss_email_is_not_confirmed"
                || exception?.error == "gss_unauthorized"
                || exception?.error =="gss_token_error") return

        viewModel.appContext.showToastOnMain(1, viewModel.appContext.getErrorMessage(it))
    }
}
