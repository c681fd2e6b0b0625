/*
 * Wraps the muted flag in a Single and passes it to the current user's update.
 */
package app.feed2

import se.velrivik.pitch.model.CurrentUser

object MuteStatusUpdater : (Boolean) -> Any {

    override fun invoke(it: Boolean): Any {
        return CurrentUser.getCurrentUser().update(io.reactivex.Single.just(it))
    }
}
