/*
 * Navigates to the URI with its scheme replaced by clubapp, but only when the session allows
 * content access. If access is denied, nothing happens.
 */
package app.deeplink

import android.net.Uri
import app.match.SessionViewModel
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.AppLogs

class SchemeUriNavigator(private val activity: MainActivity, private val callback: SessionViewModel.Deeplink, private val uri: Uri) : Runnable {
    override fun run() {
        try {
            if (callback.canAccessContent()) {
                val schemeUri = uri.buildUpon().scheme("clubapp").build()
                activity.navController.navigate(schemeUri, null, null)
            }
        } catch (t: Throwable) {
            // Failures are logged and swallowed, so the posted Runnable never throws.
            AppLogs.navLog.error("Error when navigating uri $uri:", t)
        }
    }
}
