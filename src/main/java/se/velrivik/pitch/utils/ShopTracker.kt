package se.velrivik.pitch.utils

import analytics2.ViewEvent
import javax.inject.Provider

/**
 * Reports the shop screen's web links (tickets, fan shop) as views to the app-wide analytics that
 * ForzaApplication sets up; nothing is sent before it is set.
 */
class ShopTracker {
    fun trackTicketing() = track(ViewEvent.TicketingWebview)

    fun trackFanshop() = track(ViewEvent.MerchWebview)

    private fun track(event: ViewEvent) {
        androidx.activity.u.h?.let { event.track(it) }
    }

    companion object {
        @JvmField
        val provider: Provider<ShopTracker> = Provider { ShopTracker() }
    }
}
