/*
 * Builds the ItemBinding for Starting11UserRank rows: chained setters fill the builder, and
 * build() fixes the result for the adapter. The layout is always layout_s11_lineup_state. At build
 * time the extras and click listeners are cloned and the filter is captured, so later setter calls
 * cannot change a binding already produced. The bind callback is read from the builder on every
 * bind instead of being copied. canHandle decides row ownership, onBindViewBinding fills the row
 * and setupClickListeners wires taps.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank

class UserRankItemBuilder : ItemBinding.Builder<Starting11UserRank> {
        /**
         * Variable id to value map; each built binding gets its own copy.
         */
        private val mExtras = SparseArray<Any?>()
        private var itemVariableId: Int = 0
        private var positionVariableId: Int = 0
        private var itemCountVariableId: Int = 0
        private val layoutResId: Int = R.layout.layout_s11_lineup_state
        private var lifecycleOwner: LifecycleOwner? = null
        /**
         * Filter applied by canHandle once the item has the right type.
         */
        private var bindingCallbackHandler: (Starting11UserRank) -> Boolean = AlwaysTrueValidator
        private val mClickListeners: SparseArray<(View, Starting11UserRank) -> Unit> = SparseArray()
        /**
         * Bind callback looked up from the builder on each bind rather than snapshotted.
         */
        private var bindingCallback: (ViewDataBinding, Starting11UserRank, Int, Int) -> Unit = UserRankBindingNoOp

        /**
         * Stores the item variable id as given and returns the builder for chaining.
         */
        override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Starting11UserRank> {
            itemVariableId = variableId
            return this
        }

        override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Starting11UserRank> {
            itemCountVariableId = 90
            return this
        }

        override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Starting11UserRank> {
            positionVariableId = 194
            return this
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Starting11UserRank> {
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        override fun setHandler(handler: (Starting11UserRank) -> Boolean): ItemBinding.Builder<Starting11UserRank> {
            throw NullPointerException()
        }

        override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Starting11UserRank> {
            mExtras.put(key, value)
            return this
        }

        override fun setOnItemClickListener(id: Int, callback: (View, Starting11UserRank) -> Unit): ItemBinding.Builder<Starting11UserRank> {
            mClickListeners.put(id, callback)
            return this
        }

        override fun build(): ItemBinding<Starting11UserRank> {
            return object : ItemBinding<Starting11UserRank> {
                override val diffCallback: DiffUtil.ItemCallback<*>? = null
                /**
                 * Shallow copy, so puts after build() do not alter this binding's extras.
                 */
                override val extras = this@UserRankItemBuilder.mExtras.clone()
                override val itemVariableId = this@UserRankItemBuilder.itemVariableId
                override val positionVariableId = this@UserRankItemBuilder.positionVariableId
                override val itemCountVariableId = this@UserRankItemBuilder.itemCountVariableId
                override val layoutResId = this@UserRankItemBuilder.layoutResId
                override val lifecycleOwner = this@UserRankItemBuilder.lifecycleOwner
                private val handler = this@UserRankItemBuilder.bindingCallbackHandler
                private val clickListeners = this@UserRankItemBuilder.mClickListeners.clone()

                /**
                 * A non-Starting11UserRank item, null included, is rejected before the filter
                 * runs.
                 */
                override fun canHandle(item: Any?): Boolean = (item is Starting11UserRank && handler(item))

                @Suppress("UNCHECKED_CAST")
                override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                    // The cast holds only for items that canHandle accepted.
                    bindingCallback(binding, item as Starting11UserRank, position, count)
                }

                @Suppress("UNCHECKED_CAST")
                override fun setupClickListeners(view: View, item: Any?) {
                    // NO_ID targets the row root; any other id must exist under the row, or the
                    // non-null assertion throws. Setting a listener replaces the one a view
                    // already had.
                    clickListeners.forEach { key, value ->
                        val targetView: View = if (key == View.NO_ID) view else view.findViewById(key)!!
                        targetView.setOnClickListener {
                            value(it, item as Starting11UserRank)
                        }
                    }
                }
            }
        }
    }
