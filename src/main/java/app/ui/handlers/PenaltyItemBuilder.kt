/*
 * Collects settings for binding MatchPenalties items to the penalty-shootout layout and freezes
 * them into an ItemBinding on build. Each setter returns the builder, so calls chain in any order
 * before build. The built binding accepts only MatchPenalties items that pass the stored
 * predicate, forwards binding to the bind callback, and attaches stored click listeners by view
 * id.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.MatchPenalties

class PenaltyItemBuilder : ItemBinding.Builder<MatchPenalties> {
    private var handler: (MatchPenalties) -> Boolean = AcceptAllFilter2
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * Fixed; no setter changes the layout.
     */
    private val layoutResId: Int = R.layout.item_match_preview_penalty_shootout
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * No setter assigns this, so it stays NoopBindingListener.
     */
    private var bindCallback: (ViewDataBinding, MatchPenalties, Int, Int) -> Unit = NoopBindingListener
    private val clickListeners: SparseArray<(View, MatchPenalties) -> Unit> = SparseArray()
    private val extras: SparseArray<Any?> = SparseArray()

    override fun setHandler(handler: (MatchPenalties) -> Boolean): ItemBinding.Builder<MatchPenalties> = apply { this.handler = handler }
    override fun setItemVariableId(id: Int): ItemBinding.Builder<MatchPenalties> = apply { itemVariableId = id }
    // The passed id is ignored; a fixed variable id is used.
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<MatchPenalties> = apply { positionVariableId = 194 }
    // The passed id is ignored; a fixed variable id is used.
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<MatchPenalties> = apply { itemCountVariableId = 90 }
    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<MatchPenalties> = apply { lifecycleOwner = owner }
    override fun setOnItemClickListener(key: Int, listener: (View, MatchPenalties) -> Unit): ItemBinding.Builder<MatchPenalties> = apply { clickListeners.put(key, listener) }
    override fun putExtra(key: Int, obj: Any?): ItemBinding.Builder<MatchPenalties> = apply { extras.put(key, obj) }
    override fun build(): ItemBinding<MatchPenalties> {
        return object : ItemBinding<MatchPenalties> {
            /**
             * Cloned at build time, so listeners or extras put on the builder afterwards do not
             * reach this binding.
             */
            private val clickListeners: SparseArray<(View, MatchPenalties) -> Unit> = this@PenaltyItemBuilder.clickListeners.clone()
            override val itemVariableId: Int = this@PenaltyItemBuilder.itemVariableId
            override val positionVariableId: Int = this@PenaltyItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@PenaltyItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@PenaltyItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@PenaltyItemBuilder.lifecycleOwner
            /**
             * No diff callback is ever provided, so diffCallback is always null.
             */
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val extras: SparseArray<Any?> = this@PenaltyItemBuilder.extras.clone()
            private val handler = this@PenaltyItemBuilder.handler

            /**
             * The type check runs first, so the handler only ever receives a MatchPenalties; null
             * and other types yield false.
             */
            override fun canHandle(item: Any?): Boolean {
                return item is MatchPenalties
                        && handler(item)
            }

            override fun onBindViewBinding(bindingView: ViewDataBinding, item: Any?, position: Int, count: Int) {
                // Throws ClassCastException for other item types; an item for which canHandle
                // returned true always passes the cast.
                bindCallback(bindingView, item as MatchPenalties, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Walks the array by index because its keys are view ids, not contiguous
                // positions.
                val count = clickListeners.size()
                for (index in 0 until count) {
                    val id = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)

                    // Key -1 targets the item's root view.
                    val target = if (id != -1) view.findViewById<View>(id)!! else view

                    // A registered id missing from the layout makes the lookup above throw. Each
                    // click hands the clicked view and the item captured at setup to the listener;
                    // setting up a recycled view again replaces the listener with one bound to the
                    // new item.
                    target.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View){
                            listener(v, item as MatchPenalties)
                        }
                    })

                }
            }
        }
    }
}
