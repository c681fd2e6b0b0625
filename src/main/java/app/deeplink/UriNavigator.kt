/*
 * Runs a deep link. Users without content access get a registration prompt if they are
 * unconfirmed, or the premium screen otherwise. Everyone else navigates to the link rewritten to
 * the clubapp scheme.
 */
package app.deeplink

import android.net.Uri
import app.match.SessionViewModel
import app.nav.args.ActionGlobalGoPremium
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.AppLogs
import se.velrivik.pitch.utils.navigateWithDirections

class UriNavigator(private val activity: MainActivity, private val callback: SessionViewModel.Deeplink, private val uri: Uri, private val params: LinkedHashMap<String, String>) : Runnable {
    override fun run() {
        try {
            if (!callback.canAccessContent()) {
                if (!CurrentUser.isConfirmed()) {
                    activity.showChatBubble(activity.getString(R.string.guest_user_finish_registration))
                } else {
                    activity.navController.navigateWithDirections(ActionGlobalGoPremium(SubscriptionSourceView.NO_ARGUMENT))
                }
                return
            }
            activity.navController.navigate(params.entries.fold(uri.buildUpon().scheme("clubapp")) { uriBuilder, (name, value) ->
                uriBuilder.appendQueryParameter(name, value)
            }.build(), null, null)
        } catch (t: Throwable) {
            AppLogs.navLog.error("Error when navigating uri $uri:", t)
        } finally {
            // This runs on every path, including the early return and a caught failure, so deep
            // links are always re-enabled.
            activity.deepLinkEnabled = true
        }
    }
}
