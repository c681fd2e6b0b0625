package se.velrivik.pitch.utils

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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
}
