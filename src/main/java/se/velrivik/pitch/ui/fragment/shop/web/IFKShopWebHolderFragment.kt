/*
 * Uses the same ticketing-then-merch list as the other club holder. It keeps the base start-tab
 * rule, so it opens on ticketing, and it replaces the screen title.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import analytics2.ViewEvent
import androidx.annotation.StringRes
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.FlavorConfig
import app.tabs.ShopSubTab
import app.tabs.TicketingSubTab

class IFKShopWebHolderFragment : ShopWebHolderFragment(listOf(
    ShopWebHolderFragment.ShopWebTabItem(
        ShopWebHolderFragment.ShopWebTabType.TICKETING,
        FlavorConfig.shopUrls().ticketsUrl(),
        R.string.tickets_tab,
        TicketingSubTab,
        ViewEvent.TicketingWebview,
    ),
    ShopWebHolderFragment.ShopWebTabItem(ShopWebHolderFragment.ShopWebTabType.MERCH, FlavorConfig.shopUrls().merchUrl(), R.string.merch, ShopSubTab, ViewEvent.MerchWebview),
)) {
    /**
     * Replaces the base default of R.string.shop. Tab labels still come from each item's own
     * titleId.
     */
    @StringRes override val titleId = R.string.tickets
}
