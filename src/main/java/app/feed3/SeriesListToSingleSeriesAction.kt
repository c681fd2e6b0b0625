/*
 * Navigation action to the single-series destination that carries one series id, written into the
 * arguments Bundle under the key "seriesId".
 */
package app.feed3

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

internal class SeriesListToSingleSeriesAction(val seriesId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_seriesList_to_singleSeries

    override val arguments: Bundle
        get() {
        // A new Bundle is built on each read, so callers never share one instance.
        return Bundle()
                .apply {
                    putLong("seriesId", this@SeriesListToSingleSeriesAction.seriesId)
                }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hash depend only on seriesId, so two actions for series 42 are equal.
        return (other as? SeriesListToSingleSeriesAction)?.seriesId == seriesId
    }

    override fun hashCode(): Int {
        return seriesId.hashCode()
    }

    override fun toString(): String {
        return "ActionSeriesListToSingleSeries(seriesId=$seriesId)"
    }
}
