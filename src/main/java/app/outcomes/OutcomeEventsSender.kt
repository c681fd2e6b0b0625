/*
 * Contract for reporting received, opened and influence-open events, with nullable notification
 * and campaign ids.
 */
package app.outcomes

interface OutcomeEventsSender {
    fun trackReceivedEvent(notificationId: String?, campaignId: String?)

    fun trackOpenedEvent(notificationId: String?, campaignId: String?)

    fun trackInfluenceOpenEvent()
}
