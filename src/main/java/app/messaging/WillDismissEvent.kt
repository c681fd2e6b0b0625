/*
 * Carries the in-app message that is about to be dismissed.
 */
package app.messaging

interface WillDismissEvent {
    val message: Message
}
