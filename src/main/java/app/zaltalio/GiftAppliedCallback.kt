/*
 * On any result, shows the gift-applied toast if the fragment still has a context, then pops the
 * fragment's navigation back stack.
 */
package app.zaltalio

import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.ui.fragment.zaltalio.SubscriptionGiftReceivedFragment
import se.velrivik.pitch.utils.showThemedToast

class GiftAppliedCallback(private val f: SubscriptionGiftReceivedFragment) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        f.context?.showThemedToast(R.string.subscription_gift_applied, 1)
        f.findNavController().popBackStack()
    }
}
