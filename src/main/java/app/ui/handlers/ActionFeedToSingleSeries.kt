/*
 * Navigation step from the feed to a single series; its only argument is the series id, stored as
 * a Long under "seriesId".
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionFeedToSingleSeries(
    private val seriesId: Long,
) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("seriesId", this@ActionFeedToSingleSeries.seriesId)
        }

    override val actionId: Int = R.id.action_feed_to_singleSeries
}
