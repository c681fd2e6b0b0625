/*
 * Builds an ItemBinding that shows CollectIdProduct items with the collect_id_product_item layout.
 * Each setter stores its value in a field and returns the builder for chaining, and build copies
 * those fields into an anonymous ItemBinding. That binding uses canHandle to decide which items it
 * takes, forwards binding to the stored action and sets up click listeners per view id.
 */
package app.profile

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.collectid.CollectIdProduct

class CollectIdProductBuilder : ItemBinding.Builder<CollectIdProduct> {
    /**
     * Stays null unless setLifecycleOwner is called, and is handed to the built binding as is.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private val layoutResId = R.layout.collect_id_product_item

    /**
     * Extra variables keyed by data-binding variable id; putting the same id twice keeps only the
     * last value.
     */
    private val extras = SparseArray<Any>()

    /**
     * Accepts every product, so canHandle reduces to a type check.
     */
    private var filter: (CollectIdProduct) -> Boolean = { true }

    /**
     * One listener per view id, with -1 standing for the root view of the item.
     */
    private val clickListeners = SparseArray<(View, CollectIdProduct) -> Unit>()

    /**
     * The default action does nothing with the binding, item, position or count.
     */
    private var bindingAction: (ViewDataBinding, CollectIdProduct, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun setItemVariableId(itemVariableId: Int) =
        apply { this.itemVariableId = itemVariableId }

    // Uses a fixed data-binding variable id; the argument is ignored.
    override fun setPositionVariableId(positionVariableId: Int) =
        apply { this.positionVariableId = 194 }

    // Uses a fixed data-binding variable id; the argument is ignored.
    override fun setItemCountVariableId(itemCountVariableId: Int) =
        apply { this.itemCountVariableId = 90 }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) =
        apply { this.lifecycleOwner = lifecycleOwner }

    override fun putExtra(variableId: Int, value: Any?) =
        apply { extras.put(variableId, value) }

    // This builder does not accept a handler.
    override fun setHandler(handler: (CollectIdProduct) -> Boolean): ItemBinding.Builder<CollectIdProduct> =
        throw NullPointerException()

    override fun setOnItemClickListener(viewId: Int, listener: (View, CollectIdProduct) -> Unit) =
        apply { clickListeners.put(viewId, listener) }

    override fun build(): ItemBinding<CollectIdProduct> =
        with(object : ItemBinding<CollectIdProduct> {
            override val layoutResId = this@CollectIdProductBuilder.layoutResId
            override val itemVariableId = this@CollectIdProductBuilder.itemVariableId
            override val positionVariableId = this@CollectIdProductBuilder.positionVariableId
            override val itemCountVariableId = this@CollectIdProductBuilder.itemCountVariableId
            override val lifecycleOwner = this@CollectIdProductBuilder.lifecycleOwner
            // Copied at build time, so this binding keeps the extras it had when built even if the
            // builder is changed afterwards.
            override val extras = this@CollectIdProductBuilder.extras.clone()
            private val filter = this@CollectIdProductBuilder.filter
            private val clickListeners = this@CollectIdProductBuilder.clickListeners.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            // Non-CollectIdProduct items, including null, are rejected before filter is called.
            override fun canHandle(item: Any?) =
                item is CollectIdProduct && filter(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                count: Int
            ) {
                // Only valid for items that canHandle accepted; anything else fails the cast with
                // ClassCastException.
                bindingAction(binding, item as CollectIdProduct, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Iterates over the copied array, in ascending view-id order.
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    // An id other than -1 that is not found in the item view makes the !! throw.
                    val targetView: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    targetView.setOnClickListener { listener(it, item as CollectIdProduct) }
                }
            }
        }) {
            // The with block returns the anonymous object, which becomes the result of build.
            this
        }
}
