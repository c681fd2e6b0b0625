package se.velrivik.pitch.ui.fragment.series

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ajansnaber.goztepe.R
import app.databinding.ActionBaseBinding
import events.SeriesClickEvent
import app.feed3.SeriesListToSingleSeriesAction
import app.chat.listeners.ItemClickListener
import se.velrivik.pitch.model.entities.series.Series
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.EventStore
import se.velrivik.pitch.utils.navigateWithDirections
import seriesmodel.SeriesListViewModel

class SeriesListFragment : BaseBindingFragment<ActionBaseBinding>(R.layout.fragment_series_list) {

    val viewModel = viewModels<SeriesListViewModel>()

    /**
     * Lazy because viewLifecycleOwner throws before the view exists. The lazy block also defers
     * reading itemClickListener, which is declared below, until construction has finished.
     * It is made anew for each view (its binding reads it once), so the rows live with the view shown.
     */
    val bigSeriesBinding get() = lazy {
        Series.getBigSeriesBinding(viewLifecycleOwner, itemClickListener)
    }


    private val itemClickListener = object : ItemClickListener<Series> {
        override fun onItemClick(item: Series) {
            // The analytics event records whether the series was new and is sent before
            // navigating.
            SeriesClickEvent(item.isNew).send(EventStore.context)
            findNavController().navigateWithDirections(SeriesListToSingleSeriesAction(item.id))
        }
    }
}
