package app.shop

import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

/**
 * Handles an error while loading the wardrobe items
 * @see [WardrobeViewModel.loadWardrobeItems]
 */
class LoadErrorHandler(private val viewModel: WardrobeViewModel) : (Throwable) -> Unit {
    /**
     * Shows the error as a toast and then clears the loading flag. postValue makes this callable
     * from any thread.
     */
    override fun invoke(e: Throwable) {
        viewModel.appContext.showToastOnMain(
                1,
                viewModel.appContext.getErrorMessage(e)
        )
        viewModel.loading.postValue(false)
    }
}
