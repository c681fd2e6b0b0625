/*
 * RxJava Action that resets state on its target according to kind. PagedDataSource.loadInitial
 * passes kind 0 to doFinally so that loading turns false when its request ends.
 */
package app.paging

import app.match.FeedViewModel3
import app.feed.paging.PagedDataSourceFactory
import io.reactivex.functions.Action
import app.login2.PhoneLoginViewModel
import starting11.Starting11FormationViewModel
import app.verifyemail.EmailVerificationViewModel

class StateResetRunnable(
    private val target: Any?,
    private val kind: Int
) : Action {
    override fun run() {
   // Kinds 3 and 4 post to LiveData, any kind above 4 marks the formation COMPLETED, and a
   // mismatched target throws ClassCastException.
   when (kind) {
            0 -> { val b = target as PagedDataSource<*>; b.loading.onNext(false); return }
            1 -> { val c = target as PagedDataSourceFactory.PagedDataSource<*>; c.loadingSubject.onNext(false); return }
            2 -> { val d = target as FeedViewModel3; d.loadingRelay.onNext(false); return }
            3 -> { val e = target as PhoneLoginViewModel; e.sendingOtp.postValue(false); return }
            4 -> { val c = target as EmailVerificationViewModel; c.resendSuccess.postValue(false); return }
            else -> { val f = target as Starting11FormationViewModel; f.formationState.postValue(Starting11FormationViewModel.Starting11Step.COMPLETED); return }
    }
}
}
