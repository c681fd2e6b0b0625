/*
 * Builds a shop holder whose tabs are ticketing then merch, and opens on the tab type passed in
 * navigation arguments.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import analytics2.ViewEvent
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.FlavorConfig
import app.tabs.ShopSubTab
import app.tabs.TicketingSubTab

class AGFShopWebHolderFragment : ShopWebHolderFragment(listOf(
    ShopWebHolderFragment.ShopWebTabItem(
        ShopWebHolderFragment.ShopWebTabType.TICKETING,
        FlavorConfig.shopUrls().ticketsUrl(),
        R.string.tickets_tab,
        TicketingSubTab,
        ViewEvent.TicketingWebview,
    ),
    ShopWebHolderFragment.ShopWebTabItem(ShopWebHolderFragment.ShopWebTabType.MERCH, FlavorConfig.shopUrls().merchUrl(), R.string.merch, ShopSubTab, ViewEvent.MerchWebview),
)) {
    private val args by navArgs<AGFShopWebHolderFragmentArgs>()

    /**
     * Lazy because the arguments can only be read once the fragment is attached; the base class
     * looks this type up in the tab list to choose the starting page.
     */
    override val tabType: ShopWebTabType by lazy { args.shopWebTabType }
}
