/*
 * Navigation step from the feed to a remote resource, carrying an id, a keyboard flag and an
 * optional API variant.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionFeedToRemoteResource(
    private val id: Long,
    private val showKeyboard: Boolean,
    private val apiVariant: String?,
) : NavDirections {
    override val arguments: Bundle get() =
        Bundle().apply {
            putLong("id", this@ActionFeedToRemoteResource.id)
            putBoolean("showKeyboard", this@ActionFeedToRemoteResource.showKeyboard)
            putString("apiVariant", this@ActionFeedToRemoteResource.apiVariant)
        }

    override val actionId: Int get() = R.id.action_feed_to_remoteResource
}
