/*
 * Configures the shared shop web holder with two tabs, merch and tickets. Each tab carries its
 * URL, title string, sub-tab event and analytics view event.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import analytics2.ViewEvent
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment.ShopWebTabType
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment.ShopWebTabItem
import se.velrivik.pitch.utils.FlavorConfig
import app.tabs.ShopSubTab
import app.tabs.TicketingSubTab

/**
 * The URLs are read from FlavorConfig each time an instance is constructed.
 */
class TigresShopWebHolderFragment : ShopWebHolderFragment(
    shopTabsItemsList = listOf(
        ShopWebTabItem(
            type = ShopWebTabType.MERCH,
            url = FlavorConfig.shopUrls().merchUrl(),
            titleId = R.string.merch,
            event = ShopSubTab,
            analyticsViewScreenEvent = ViewEvent.MerchWebview
        ),
        ShopWebTabItem(
            type = ShopWebTabType.TICKETING,
            url = FlavorConfig.shopUrls().ticketsUrl(),
            titleId = R.string.tickets,
            event = TicketingSubTab,
            analyticsViewScreenEvent = ViewEvent.TicketingWebview
        )
    )
)
