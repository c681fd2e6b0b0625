/*
 * Contract for adding and removing lifecycle and click listeners, managing string triggers by key
 * one or many at once, and pausing message display.
 */
package app.messaging

interface InAppMessageController {
    fun addLifecycleListener(listener: LifecycleListener)
    fun removeLifecycleListener(listener: LifecycleListener)
    fun addClickListener(listener: ClickListener)
    fun removeClickListener(listener: ClickListener)
    fun addTrigger(key: String, value: String)
    fun addTriggers(triggers: Map<String, String>)
    fun removeTrigger(key: String)
    fun removeTriggers(triggers: Collection<String>)
    fun clearTriggers()
    var paused: Boolean
}
