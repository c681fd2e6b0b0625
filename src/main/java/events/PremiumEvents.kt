package events

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.UserPropertyParam
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView

/** Analytics events of the premium (subscription offer) screen. */
object PremiumEvents {
    /** A subscription was bought. */
    val PURCHASE_COMPLETED = object : AbstractUserPropertySource("premium_purchase_completed") {}

    /** The offer was closed with its close button. */
    val closeClick = object : AbstractUserPropertySource("premium_close_click") {}
}

/** Events that carry the screen the offer was opened from, as a Source parameter. */
open class PremiumSourceViewEvent(name: String, private val source: SubscriptionSourceView) :
    AbstractUserPropertySource(name) {
    final override fun collectEvents(analytics: Analytics): List<UserProperty> =
        listOf(UserPropertyParam("Source", false, source.name))
}

/** The offer was opened from a source screen (not sent for NO_ARGUMENT). */
class PremiumSourceEvent(source: SubscriptionSourceView) : PremiumSourceViewEvent("premium_source", source)

/** The offer was shown. */
class PremiumShownEvent(source: SubscriptionSourceView) : PremiumSourceViewEvent("premium_shown", source)

/** The offer was left with the back button. */
class PremiumBackPressedEvent : AbstractUserPropertySource("premium_back_pressed")
