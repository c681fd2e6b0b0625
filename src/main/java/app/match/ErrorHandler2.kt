/*
 * On a failure, switches the view model's loading flag off and shows a toast built from the
 * error's message.
 */
package app.match

import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class ErrorHandler2(private val viewModel: FeedViewModel2) : Function1<Throwable, Unit>
{
    override fun invoke(error: Throwable)
    {
        viewModel.loadingSource.postValue(false)
        viewModel.appContext.showToastOnMain(1, viewModel.appContext.getErrorMessage(error))
    }
}
