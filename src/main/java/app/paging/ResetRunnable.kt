/*
 * RxJava Action that resets state on its target by kind. Kind 0 clears a PagerBase's loading, 1
 * removes the last onboarding step, 2 clears FeedViewModel2's loadingSubject, and other kinds post
 * false to resendSuccess. A mismatched target throws ClassCastException.
 */
package app.paging

import app.match.FeedViewModel2
import io.reactivex.functions.Action
import app.onboarding.ChatOnboardingViewModel
import app.verifyemail.EmailVerificationViewModel

class ResetRunnable(
    private val target: Any?,
    private val kind: Int
) : Action {
    override fun run() {
when (kind) {
            0 -> { val b = target as PagerBase<*>; b.loading.onNext(false); return }
            1 -> { val c = target as ChatOnboardingViewModel; c.removeLastStep(); return }
            2 -> { val d = target as FeedViewModel2; d.loadingSubject.onNext(false); return }
            else -> { val c = target as EmailVerificationViewModel; c.resendSuccess.postValue(false); return }
    }
}
}
