/*
 * Handles a throwable for AccountViewModel: it clears the loading flag, then shows the message
 * from getErrorMessage as a toast.
 */
package app.shop

import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class UserErrorHandler(val accountViewModel: AccountViewModel) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        accountViewModel.loading.postValue(false)
        accountViewModel.appContext.showToastOnMain(1, accountViewModel.appContext.getErrorMessage(p1))
    }
}
