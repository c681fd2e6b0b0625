/*
 * Routes a tap on a subscription pager item. A redirect link wins and opens in a custom tab.
 * Otherwise unconfirmed users get a chat-bubble notice, and only confirmed users are sent to the
 * premium screen with no source argument.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.navigation.fragment.findNavController
import com.ajansnaber.goztepe.R
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.subscriptionBenefits.SubscriptionPagerItem
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.openCustomTab

class SubscriptionPagerClickHandler(private val fragment: ProfileFragment) : (SubscriptionPagerItem) -> Unit {

    override fun invoke(item: SubscriptionPagerItem) {
        // The link is checked first, so guests can still follow an item that carries a link.
        if (item.redirectLink != null) {
            val context = fragment.requireContext()
            context.openCustomTab(item.redirectLink)
        } else if (!CurrentUser.isConfirmed()) {
            // Guests have to finish registration before going premium
            fragment.mainActivity?.showChatBubble(
                fragment.getString(R.string.guest_user_finish_registration)
            )
        } else {
            fragment.findNavController().navigateWithDirections(
                ActionGlobalGoPremium(SubscriptionSourceView.NO_ARGUMENT)
            )
        }
    }
}
