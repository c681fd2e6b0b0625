/*
 * Describes the outcome of a tapped in-app message action.
 */
package app.messaging

interface ActionResult {
    val url: String?
    val urlTarget: UrlTarget?
    val actionId: String?
    val closingMessage: Boolean
}
