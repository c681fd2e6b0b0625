package app.zaltalio

import com.ajansnaber.goztepe.R
import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.ui.fragment.zaltalio.SubscriptionGiftReceivedFragment
import se.velrivik.pitch.utils.showThemedToast

class GiftAppliedCallback(private val f: SubscriptionGiftReceivedFragment) : Function1<Void?, Unit> {
    override fun invoke(p0: Void?) {
        // Without a context the toast is skipped, but the back stack is still popped.
        f.context?.showThemedToast(R.string.subscription_gift_applied, 1)
        d0_2.h(f).popBackStack()
    }
}
