/*
 * Receives a callback for each in-app message click event.
 */
package app.messaging

interface ClickListener {
    fun onClick(event: ClickEvent)
}
