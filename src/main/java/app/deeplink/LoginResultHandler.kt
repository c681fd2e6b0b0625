package app.deeplink

import se.velrivik.pitch.ui.activity.MainActivity

class LoginResultHandler(private val onSuccess: (() -> Unit)?, private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(loginSucceed: Boolean) {
        if (loginSucceed) {
            onSuccess?.invoke()
        }

        // clear the shop login flag after a short delay
        activity.mainHandler.postDelayed(ResetActivityFlagRunnable(activity), 200L)
    }
}
