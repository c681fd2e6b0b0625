/*
 * Shows a product's history list, binding each history entry through historyAdapter, which hands
 * the nested mediaItemAdapter and the fragment itself to every item layout as extras. Tapping a
 * media item posts its original artifact to the view model's messages, and selectHistory posts a
 * chosen entry to productEvents. Because the view model is scoped to the host activity, other
 * fragments of that activity see both.
 */
package app.collectid

import androidx.fragment.app.activityViewModels
import app.binding.ItemBinding
import app.collectid2.CollectIdViewModel
import app.databinding.FrameLayoutBinding2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistory
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem
import se.velrivik.pitch.utils.ImmersiveBindingFragment

class CollectIdProductHistoryFragment :

    ImmersiveBindingFragment<FrameLayoutBinding2>(R.layout.fragment_collect_id_product_history) {

    val viewModel: CollectIdViewModel by activityViewModels()

    // The numbers are data binding variable ids of the item layouts; -1 stands for the whole item view
    val mediaItemAdapter = ItemBinding.builder<CollectIdProductHistoryMediaItem>(R.layout.item_collect_id_product_history_video)
        .setItemVariableId(87)
        .setOnItemClickListener(-1) { _, item ->
            item.artifacts.original?.let { viewModel.messages.postValue(it) }
        }
        .setLifecycleOwner(this)
        .build()

    /**
     * Each history row gets the media adapter and this fragment as extras, so one media adapter
     * instance serves every row.
     */
    val historyAdapter = ItemBinding.builder<CollectIdProductHistory>(R.layout.item_collect_id_product_history)
        .setItemVariableId(87)
        .putExtra(262, mediaItemAdapter)
        .putExtra(61, this)
        .setLifecycleOwner(this)
        .build()

    fun selectHistory(historyItem: CollectIdProductHistory) {
        viewModel.productEvents.postValue(historyItem)
    }

}
