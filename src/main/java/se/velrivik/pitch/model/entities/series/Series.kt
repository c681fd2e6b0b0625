package se.velrivik.pitch.model.entities.series

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import app.chat.listeners.ItemClickListener
import app.feed.model.LocalSeries
import com.ajansnaber.goztepe.R
import java.io.Serializable
import java.util.Date

/** A series as the series list shows it. */
data class Series(
    val id: Long,
    val title: String,
    val episodes: Int,
    val thumbnailUrl: String,
    val uploadedAt: Date?,
    val isNew: Boolean
) : Serializable {
    val uploadedAtDate: Date? get() = uploadedAt

    fun getEpisodesText(context: Context): String =
        context.resources.getQuantityString(R.plurals.episodes, episodes, episodes)

    fun toLocalSeries() = LocalSeries(id, title, episodes, thumbnailUrl, uploadedAt?.time, isNew)

    companion object {
        /** The big series card: the series in variable 87, the click listener in 149. */
        fun getBigSeriesBinding(lifecycleOwner: LifecycleOwner, listener: ItemClickListener<Series>): ItemBinding<Series> =
            ItemBinding.builder<Series>(R.layout.card_series_big)
                .setItemVariableId(87)
                .putExtra(149, listener)
                .setLifecycleOwner(lifecycleOwner)
                .build()

        /** The small series card of the feed's series row, with the same variables as the big one. */
        fun getSmallSeriesBinding(lifecycleOwner: LifecycleOwner, listener: ItemClickListener<Series>): ItemBinding<Series> =
            ItemBinding.builder<Series>(R.layout.card_series_small)
                .setItemVariableId(87)
                .putExtra(149, listener)
                .setLifecycleOwner(lifecycleOwner)
                .build()
    }
}

/** The listed series in the form the screens use; a missing title or thumbnail becomes empty. */
fun List<SeriesResponse>.toSeriesList(): List<Series> = map {
    Series(it.id, it.title.orEmpty(), it.episodes?.size ?: 0, it.thumbnailUrl.orEmpty(), it.uploadedAt, it.isNew)
}
