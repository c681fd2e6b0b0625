/*
 * Handles a failed mute notifications request by logging the error to the main log, then showing a
 * themed API error toast from the app context.
 */
package app.match

import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.showThemedToast

internal class MuteNotificationsErrorHandler(private val viewModel: FeedViewModel) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        LogChannels.mainLog.logError("sendMuteNotifications error: $p1", p1)
        viewModel.appContext.showThemedToast(R.string.api_error_title, 0)
    }

}
