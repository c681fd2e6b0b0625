package influence

import com.onesignal.session.internal.influence.Influence

/**
 * Allows the tracking of influence from notifications and in-app messages.
 */
interface InfluenceTracker {
    /**
     * Should be called when an in-app message is displayed.
     * @param id The identifier of the in-app message.
     */
    fun onInAppMessageDisplayed(id: String)

    /**
     * Should be called when an in-app message is dismissed.
     * This can be when the in-app message is dismissed after an action is taken, or when the user just closes the in-app message.
     */
    fun onInAppMessageDismissed()

    /**
     * Should be called when a direct influence from an in-app message occurs.
     */
    fun onDirectInfluenceFromIAM(destinationState: String)

    /**
     * Should be called when a direct influence from a notification occurs.
     */
    fun onDirectInfluenceFromNotification(destinationState: String)

    /**
     * Should be called when a push notification is received.
     */
    fun onNotificationReceived(id: String)

    /**
     * Returns the influences the tracker currently holds, typed as a read-only List.
     */
    fun getInfluences(): List<Influence>
}
