/*
 * Pairs a tapped in-app message with the action result it produced.
 */
package app.messaging

interface ClickEvent {
    val message: Message
    val result: ActionResult
}
