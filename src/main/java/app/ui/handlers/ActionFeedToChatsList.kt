/*
 * Navigation directions for action_feed_to_chatsList. actorId is always put in the Bundle, so the
 * destination gets -1 when no actor was given.
 */
package app.ui.handlers

data class ActionFeedToChatsList(val actorId: Long = -1L) : androidx.navigation.NavDirections {
    override val actionId: Int
        get() = com.ajansnaber.goztepe.R.id.action_feed_to_chatsList

    override val arguments: android.os.Bundle get() {
        val result = android.os.Bundle()
        result.putLong("actorId", actorId)
        return result
    }
}
