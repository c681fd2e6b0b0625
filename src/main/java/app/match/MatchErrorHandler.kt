/*
 * Error callback that posts false to the owner's loading flag, then toasts a message derived from
 * the throwable.
 */
package app.match

import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class MatchErrorHandler(private val owner: FeedViewModel2) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        owner.loadingSource.postValue(false)
        owner.appContext.showToastOnMain(1, owner.appContext.getErrorMessage(error))
    }
}
