/*
 * Navigation directions for action_feed_to_articleDetails. Each read of arguments builds a fresh
 * Bundle with articleId and showKeyboard under those exact key names, which the destination reads
 * back.
 */
package app.ui.handlers

data class ActionFeedToArticleDetails(
    val articleId: Long,
    val showKeyboard: Boolean,
) : androidx.navigation.NavDirections {
    override val actionId: Int
        get() = com.ajansnaber.goztepe.R.id.action_feed_to_articleDetails

    override val arguments: android.os.Bundle
        get() {
        val result = android.os.Bundle()
        result.putLong("articleId", articleId)
        result.putBoolean("showKeyboard", showKeyboard)
        return result
    }
}
