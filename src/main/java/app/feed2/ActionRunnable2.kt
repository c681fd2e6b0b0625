package app.feed2

import app.login2.EmailVerificationViewModel
import app.preferences.ShopPreferences

class ActionRunnable2(val target: Any, private val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        // Kind 0 needs a UserSessionRepository target; any other kind casts it to
        // EmailVerificationViewModel.
        when (kind) {
            0 -> with(target as UserSessionRepository) {
                authenticator.removeStoredAccount()
                ShopPreferences.getInstance(context).clearAll()
            }
            else -> (target as EmailVerificationViewModel).codeResent.postValue(false)
        }
    }
}
