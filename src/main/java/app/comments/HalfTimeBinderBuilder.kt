/*
 * Builds ItemBinding objects that show HalfTime items with the item_match_half_time layout. Each
 * setter records configuration and returns the builder for chaining. build() snapshots that state
 * into an anonymous ItemBinding. On that binding, canHandle selects matching items,
 * onBindViewBinding binds one, and setupClickListeners wires per-view click handlers.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime

class HalfTimeBinderBuilder : ItemBinding.Builder<HalfTime> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    
    private val layoutResId: Int = R.layout.item_match_half_time
    /**
     * build() gives each binding a clone of these extras, so a putExtra after build does not reach
     * bindings already built.
     */
    private val extras: SparseArray<Any> = SparseArray()
    /**
     * The default accepts every HalfTime, so canHandle is a plain type check until setHandler
     * replaces it.
     */
    private var handler: ((HalfTime) -> Boolean) = HalfTimeAlwaysTrue
    private val clickListeners: SparseArray<((View, HalfTime) -> Unit)> = SparseArray()
    /**
     * The binding reads this from the builder on every bind rather than copying it in build().
     */
    private var bindingCallback: ((ViewDataBinding, HalfTime, Int, Int) -> Unit) = HalfTimeNoopBinding

    override fun build(): ItemBinding<HalfTime> {
        return object : ItemBinding<HalfTime> {
            override val layoutResId: Int = this@HalfTimeBinderBuilder.layoutResId
            override val itemVariableId: Int = this@HalfTimeBinderBuilder.itemVariableId
            override val positionVariableId: Int = this@HalfTimeBinderBuilder.positionVariableId
            override val itemCountVariableId: Int = this@HalfTimeBinderBuilder.itemCountVariableId
            /**
             * SparseArray.clone() gives the binding its own shallow copy, so listeners added to
             * the builder later are not seen here.
             */
            val clickListeners: SparseArray<((View, HalfTime) -> Unit)> = this@HalfTimeBinderBuilder.clickListeners.clone()
            override val lifecycleOwner: LifecycleOwner? = this@HalfTimeBinderBuilder.lifecycleOwner
            /**
             * Captured at build time, so a later setHandler call only affects bindings built
             * afterwards.
             */
            val handler: ((HalfTime) -> Boolean) = this@HalfTimeBinderBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<HalfTime>? = null
            override val extras: SparseArray<Any> = this@HalfTimeBinderBuilder.extras.clone()

            override fun canHandle(item: Any?): Boolean {
                // The type check runs first, so the handler only ever sees a HalfTime, and null or
                // other types yield false.
                return (item is HalfTime) && (this.handler(item))
            }

            override fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast throws if the item is null or not a HalfTime, so only items that passed
                // canHandle should reach this.
                bindingCallback(viewBinding, item as HalfTime, position, itemCount)
            }

            override fun setupClickListeners(rootView: View, item: Any?) {
                
                val clickListeners = this.clickListeners
                // SparseArray walks keys in ascending order: listeners put for ids 5 and then -1
                // are wired -1 first, then 5.
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    
                    // A key of -1 targets the item's root view
                    val clickableView = if (viewId == -1) rootView else rootView.findViewById<View>(viewId)!!
                    clickableView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            listener(view, item as HalfTime)
                        }
                    })
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<HalfTime> {
        // put overwrites any value already stored under the same key.
        this.extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (HalfTime) -> Boolean): ItemBinding.Builder<HalfTime> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<HalfTime> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<HalfTime> {
        this.itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<HalfTime> {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, HalfTime) -> Unit): ItemBinding.Builder<HalfTime> {
        // A second listener for the same viewId replaces the first one.
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<HalfTime> {
        this.positionVariableId = 194
        return this
    }
}
