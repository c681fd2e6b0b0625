/*
 * Logs the current user into OneSignal under the user's id as a string, but only when the push
 * config lists a OneSignal provider and a user with an id exists.
 */
package se.velrivik.pitch.utils

import app.config.AppSettings
import app.config.PushProvider
import com.onesignal.OneSignal
import se.velrivik.pitch.model.CurrentUser

object PushLoginHelper {

    fun loginPushUser() {
        findOneSignalSubscription()?.let {
            val user = CurrentUser.getCurrentUser()
            user?.id?.let { id ->
                OneSignal.login(id.toString())
            }
        }
    }

    /**
     * Returns the first OneSignal provider entry, or null when the config, its providers or a
     * match is absent.
     */
    fun findOneSignalSubscription(): AppSettings.PushKeys? {
        return ClubConfig.pushConfig()
            ?.providers
            ?.firstOrNull { it.provider == PushProvider.ONE_SIGNAL }
    }
}
