/*
 * An in-app message as seen by listeners, identified by ID.
 */
package app.messaging

interface Message {
    val messageId: String
}
