package se.velrivik.pitch.utils

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.databinding.RecyclerListBinding3
import app.dialog.bottomsheet.applyItems
import app.shop.GenderItem
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.velrivik.pitch.ui.custom.ElementsListView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerItemsTest {

    // A binding pass that gives a list its row binding again, and no items, keeps the rows shown.
    @Test
    fun aRowBindingGivenAgainKeepsTheShownRows() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val rows = ItemBinding.builder<String>(R.layout.item_collect_id_product_history).build()
        list.setItemBinding(rows)
        list.setListItems(listOf("Derby day", "Club museum"))
        list.setItemBinding(rows)
        assertEquals(2, list.adapter?.itemCount)
    }

    // A list binding's first pass, which clears its list, keeps the items it was given: the shop's gender filter.
    @Test
    fun aListBindingsFirstPassKeepsTheItemsGiven() {
        val binding = DataBindingUtil.inflate<RecyclerListBinding3>(LayoutInflater.from(RuntimeEnvironment.getApplication()),
            R.layout.shop_layout_top_sheet_gender_filter, null, false)
        binding.setVariable(55, listOf(GenderItem(1, "Women"), GenderItem(2, "Men")))
        binding.setViewModel(ItemBinding.builder<GenderItem>(R.layout.item_collect_id_product_history).build())
        binding.executePendingBindings()
        assertEquals(2, binding.recyclerView.adapter?.itemCount)
    }

    // A list given a new registry draws its rows with the new registry's binding, not in the kept rows of the one before.
    @Test
    fun aNewRegistrysRowsAreDrawnWithItsBinding() {
        val list = ElementsListView(RuntimeEnvironment.getApplication())
        fun layOut() = list.run { measure(exactly(400), exactly(800)); layout(0, 0, 400, 800) }
        list.setItemBinding(ItemBinding.builder<String>(R.layout.item_list_label).build())
        list.applyItems(listOf("Derby day"))
        layOut()
        val rows = ItemBinding.builder<String>(R.layout.item_list_label).build()
        list.setItemBinding(rows)
        layOut()
        assertSame(rows, (list.findViewHolderForAdapterPosition(0) as ElementsListView.BindingViewHolder).itemBinding)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
