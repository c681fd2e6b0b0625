package se.velrivik.pitch.utils

import app.config.NotificationType
import app.config.PushProvider
import push.PushService
import se.velrivik.pitch.model.CurrentUser

object PushLoginHelper {

    /**
     * Logs in only when a OneSignal provider is configured and the current user has an id;
     * otherwise does nothing.
     */
    fun loginPushUser() {
        findOneSignalSubscription()?.let {
            val user = CurrentUser.getCurrentUser()
            user?.id?.let { id ->
                PushService.instance().login(id)
            }
        }
    }

    /**
     * Null when there is no push config or no ONE_SIGNAL entry.
     */
    fun findOneSignalSubscription(): NotificationType? {
        return AppConfig.current.pushConfig()
            ?.externalProviders
            ?.firstOrNull { it.provider == PushProvider.ONE_SIGNAL }
    }
}
