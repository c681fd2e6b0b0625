package se.velrivik.pitch.ui.fragment.shop.web

import analytics2.ViewEvent
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment.ShopWebTabType
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment.TabItem
import se.velrivik.pitch.utils.ClubConfig
import app.tabs.ShopSubTab
import app.tabs.TicketingSubTab

/**
 * Merch is listed before ticketing. Each item pairs its URL with the analytics group and view
 * event reported for it, and the links are read each time a fragment is constructed.
 */
class TigresShopWebHolderFragment : ShopWebHolderFragment(
    tabs = listOf(
        TabItem(
            type = ShopWebTabType.MERCH,
            value = ClubConfig.shopLinks().merchUrl(),
            title = R.string.merch,
            analyticsGroup = ShopSubTab,
            analyticsSource = ViewEvent.MerchWebview
        ),
        TabItem(
            type = ShopWebTabType.TICKETING,
            value = ClubConfig.shopLinks().ticketingUrl(),
            title = R.string.tickets,
            analyticsGroup = TicketingSubTab,
            analyticsSource = ViewEvent.TicketingWebview
        )
    )
)
