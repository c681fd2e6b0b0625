/*
 * Logs a fixed message for a failed favorite save, without the throwable's details.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class SaveFavoriteErrorHandler(val presenter: FavoritePlayerViewModel) : ((Throwable) -> Unit) {
    override fun invoke(ev: Throwable) {
        presenter.wrapClassName().logger.log("Save Player as Favorite Error")
    }

}
