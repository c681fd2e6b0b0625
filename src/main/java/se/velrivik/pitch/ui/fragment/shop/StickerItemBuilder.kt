/*
 * Assembles the settings for a sticker customization item layout and produces an ItemBinding that
 * handles StickerInfo values. Configuration accumulates in mutable fields through chained setters,
 * and build() copies it into a private StickerInfoBinding. When the list asks, that binding checks
 * the item's type and filter, hands bind work to the stored four-argument listener and wires
 * per-view click callbacks on each row.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.StickerInfo

class StickerItemBuilder : ItemBinding.Builder<StickerInfo> {
    /**
     * Filter handed to each built binding; canHandle runs it only for items that are StickerInfo.
     */
    private var handler: ((StickerInfo) -> Boolean) = AcceptAllPredicate
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutRes: Int
    private val extras: SparseArray<Any> = SparseArray()
    private val clickListeners: SparseArray<(View, StickerInfo) -> Unit> = SparseArray()
    /**
     * Called by the built binding with the binding, the item, its position and the item count on
     * each bind.
     */
    private var bindingListener: (ViewDataBinding, StickerInfo, Int, Int) -> Unit = NoOpBindingListener

    init {
        layoutRes = R.layout.shop_item_customization_sticker
    }

    override fun build(): ItemBinding<StickerInfo> {
        // The extras and click arrays are cloned, so the binding keeps only the entries present at
        // this call, even if putExtra or setOnItemClickListener run later.
        return StickerInfoBinding(
            itemVariableId,
            positionVariableId,
            itemCountVariableId,
            layoutRes,
            lifecycleOwner,

            extras.clone(),
            clickListeners.clone(),

            handler,
            bindingListener
        )
    }

    override fun setHandler(param: (StickerInfo) -> Boolean): ItemBinding.Builder<StickerInfo> = throw NullPointerException()

    override fun setItemVariableId(param: Int): ItemBinding.Builder<StickerInfo> {
        this.itemVariableId = param
        return this
    }

    override fun setLifecycleOwner(param: LifecycleOwner?): ItemBinding.Builder<StickerInfo> {
        this.lifecycleOwner = param
        return this
    }

    /**
     * Keyed by view id. View.NO_ID attaches the callback to the row root, and registering the same
     * id twice keeps only the second callback.
     */
    override fun setOnItemClickListener(param: Int, param2: (View, StickerInfo) -> Unit): ItemBinding.Builder<StickerInfo> {
        clickListeners.put(param, param2)
        return this
    }

    override fun setPositionVariableId(param: Int): ItemBinding.Builder<StickerInfo> {
        // The id is fixed; the argument is not used
        this.positionVariableId = 194
        return this
    }

    override fun setItemCountVariableId(param: Int): ItemBinding.Builder<StickerInfo> {
        // The id is fixed; the argument is not used
        this.itemCountVariableId = 90
        return this
    }

    override fun putExtra(param: Int, param2: Any?): ItemBinding.Builder<StickerInfo> {
        extras.put(param, param2)
        return this
    }

    /**
     * Wraps a callback with the row's item. The item is cast to StickerInfo at click time, not
     * when the listener is created.
     */
    private class StickerClickListener(private val listener: (View, StickerInfo) -> Unit, private val item: Any?) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.invoke(v, item as StickerInfo)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private class StickerInfoBinding(
        override val itemVariableId: Int,
        override val positionVariableId: Int,
        override val itemCountVariableId: Int,

        override val layoutResId: Int,
        override val lifecycleOwner: LifecycleOwner?,

        override val extras: SparseArray<Any>,
        private val clickListeners: SparseArray<(View, StickerInfo) -> Unit>,

        private val handler: (StickerInfo) -> Boolean,
        private val bindingListener: (ViewDataBinding, StickerInfo, Int, Int) -> Unit
    ) : ItemBinding<StickerInfo> {

        override val diffCallback: DiffUtil.ItemCallback<out Any>?
            get() = null

        /**
         * The is check smart-casts item, so the filter never receives null or another type. For
         * example, a ShopCategory yields false without the filter being called.
         */
        override fun canHandle(item: Any?): Boolean = item is StickerInfo && handler.invoke(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, bindingPosition: Int, itemCount: Int) {
            bindingListener.invoke(binding, item as StickerInfo, bindingPosition, itemCount)
        }

        /**
         * For each registered id, resolves the target view (the root for View.NO_ID, otherwise
         * findViewById under root) and sets a new click listener. Ids with no matching view are
         * skipped through the ?. call.
         */
        override fun setupClickListeners(root: View, item: Any?) {
            for (index in 0 until clickListeners.size()) {
                val id = clickListeners.keyAt(index)
                val listener = clickListeners.valueAt(index)
                (if (id == View.NO_ID) root else root.findViewById<View>(id))?.setOnClickListener(StickerClickListener(listener, item))
            }
        }

    }
}
