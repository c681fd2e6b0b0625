/*
 * Carries the in-app message that is about to be displayed.
 */
package app.messaging

interface WillDisplayEvent {
    val message: Message
}
