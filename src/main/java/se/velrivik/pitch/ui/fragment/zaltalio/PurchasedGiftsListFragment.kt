/*
 * Lists purchased gifts from a view model scoped to the activity, so other fragments in that
 * activity read and refresh the same list; loading starts in onCreate.
 */
package se.velrivik.pitch.ui.fragment.zaltalio

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.ajansnaber.goztepe.R
import app.databinding.PurchasedGiftsBinding
import app.zaltalio.PurchasedGiftItemBuilder
import gifts.PurchasedGiftListViewModel
import app.chat.listeners.ItemClickAdapter
import se.velrivik.pitch.utils.BaseBindingFragment

class PurchasedGiftsListFragment :
    BaseBindingFragment<PurchasedGiftsBinding>(R.layout.fragment_purchased_gifts_list) {

    companion object {
        const val defaultRequestCode = 0
    }

    val backgroundColor = R.color.white
    val toolbarEnabled = true

    val viewModel: PurchasedGiftListViewModel by activityViewModels()

    /**
     * Built once on first access; it attaches a click adapter wrapping PurchasedGiftClickHandler
     * for this fragment, so item clicks reach the fragment.
     */
    val resultIntent by lazy {
        val builder = PurchasedGiftItemBuilder()
        builder.setItemVariableId(87)
        builder.putExtra(170, ItemClickAdapter(PurchasedGiftClickHandler(this@PurchasedGiftsListFragment)))
        builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the shared list reloads each time.
        viewModel.loadGifts()
    }
}
