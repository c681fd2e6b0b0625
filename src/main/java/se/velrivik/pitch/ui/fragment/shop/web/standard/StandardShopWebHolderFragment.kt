/*
 * Shows the standard shop screen and offers a premium click handler. The handler checks
 * PremiumViewModel.isPremium. When it is true, it navigates to the go-premium destination with
 * SHOP as the source. Otherwise, it shows a chat bubble asking the guest to finish registration.
 */
package se.velrivik.pitch.ui.fragment.shop.web.standard

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.ajansnaber.goztepe.R
import app.databinding.CommonViewsBinding
import java.io.Serializable
import app.chat.listeners.ClickAdapter
import app.premium.PremiumViewModel
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.utils.BaseBindingFragment

class StandardShopWebHolderFragment : BaseBindingFragment<CommonViewsBinding>(R.layout.fragment_standard_shop) {
    /**
     * Exposed as a field and also used as the delegate below. The view model is scoped to this
     * fragment and created on first access.
     */
    @JvmField val viewModelLazy = viewModels<PremiumViewModel>()
    private val viewModel: PremiumViewModel by viewModelLazy

    @JvmField val premiumAction = ClickAdapter {
        if (viewModel.isPremium) {
            val premiumPath = SubscriptionSourceView.SHOP
            // Arguments for the go-premium destination
            val args = Bundle()
            // The path is stored as Parcelable if its type implements that interface, or as
            // Serializable otherwise. If it is neither, "premiumPath" is left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                args.putParcelable("premiumPath", premiumPath as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                args.putSerializable("premiumPath", premiumPath as Serializable)
            }
            // Passes no navigation options or extras.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_global_goPremium, args, null, null)
        } else {
            // If mainActivity is null, the safe call skips the bubble and the click has no effect.
            mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
        }
    }
}
