package feed

import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.ExtraItem

/** Builds the binding of the feed's footer row (the item_extra row below the list). */
class FeedFooterBindingBuilder {
    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId = 0

    fun build(): ItemBinding<ExtraItem> = ItemBinding.builder<ExtraItem>(R.layout.item_extra)
        .setItemVariableId(itemVariableId)
        .setLifecycleOwner(lifecycleOwner)
        .build()
}
