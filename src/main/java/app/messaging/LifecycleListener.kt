/*
 * Callbacks for the four display and dismiss stages of a message.
 */
package app.messaging

interface LifecycleListener {
    fun onDidDismiss(event: DismissEvent)
    fun onDidDisplay(event: DisplayEvent)
    fun onWillDismiss(event: WillDismissEvent)
    fun onWillDisplay(event: WillDisplayEvent)
}
