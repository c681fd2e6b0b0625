/*
 * Callbacks for session start, activity and end, the last carrying activeDuration.
 */
package app.session.model

interface SessionListener {
    public open fun onSessionStarted()
    public open fun onSessionActive()
    public open fun onSessionEnded(activeDuration: kotlin.Long)
}
