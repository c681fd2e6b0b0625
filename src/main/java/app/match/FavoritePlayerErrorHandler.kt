/*
 * On a favorite-player query failure, logs a fixed message to the silent sink, without the
 * throwable.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class FavoritePlayerErrorHandler(private val viewModel: FavoritePlayerViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.wrapClassName().silentSink.log("Favorite Player query error")
    }
}
