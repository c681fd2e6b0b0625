package app.feed2

import app.match.CommentsViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import se.velrivik.pitch.utils.PushLoginHelper

/**
 * Kind 0 expects a UserSessionRepository and any other kind a CommentsViewModel. A mismatched target
 * throws ClassCastException.
 */
class LogoutTask(val kind: Int, val target: Any) : io.reactivex.functions.Action {
    override fun run() {
        if (kind == 0) {
            val target = target as UserSessionRepository
            // The Firebase instance ID is deleted before the cache is cleared.
            FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).deleteInstanceId()
            if (PushLoginHelper.findOneSignalSubscription() != null) {
                hp.b_2.a().logout()
            }
            target.cache.clear()
        } else {
            val target = target as CommentsViewModel
            target.isLoadingState.value = false
        }
    }
}
