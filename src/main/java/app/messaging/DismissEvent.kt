/*
 * Carries the in-app message after its dismissal has finished.
 */
package app.messaging

interface DismissEvent {
    val message: Message
}
