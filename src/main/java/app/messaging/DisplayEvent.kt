/*
 * Carries the in-app message after it has been displayed.
 */
package app.messaging

interface DisplayEvent {
    val message: Message
}
