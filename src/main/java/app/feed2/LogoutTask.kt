package app.feed2

import app.match.CommentsViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.onesignal.OneSignal
import se.velrivik.pitch.utils.PushLoginHelper

/**
 * Kind 0 expects a UserSessionRepository and any other kind a CommentsViewModel. A mismatched target
 * throws ClassCastException.
 */
class LogoutTask(val kind: Int, val target: Any) : io.reactivex.functions.Action {
    override fun run() {
        if (kind == 0) {
            val target = target as UserSessionRepository
            // The Firebase installation (which took over the instance ID) is deleted before the cache is cleared.
            FirebaseInstallations.getInstance(FirebaseApp.getInstance()).delete()
            if (PushLoginHelper.findOneSignalSubscription() != null) {
                OneSignal.logout()
            }
            target.cache.clear()
        } else {
            val target = target as CommentsViewModel
            target.isLoadingState.onNext(false)
        }
    }
}
