/*
 * Builds an ItemBinding that shows MatchPenalties items with the penalty shootout layout. Each
 * setter records a value in the builder's fields and returns the builder, so calls can be chained.
 * build() then copies those values into an anonymous ItemBinding and clones the click-listener and
 * extras arrays, so builder calls made after build() do not change a binding that already exists.
 * The built binding accepts an item only when it is a MatchPenalties that passes the handler
 * filter. It binds each item through the builder's binding callback and attaches every stored
 * click listener to the item view.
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
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.MatchPenalties

internal class MatchPenaltiesItemBuilder : ItemBinding.Builder<MatchPenalties> {

    /**
     * Click handlers keyed by view id; setupClickListeners treats the key -1 as the item's root
     * view.
     */
    private val clickListeners = SparseArray<Function2<View, MatchPenalties, Unit>>()
    /**
     * Binding variable ids stay 0 until their setters run.
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private val layoutResId = R.layout.item_match_penalty_shootout
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Extra binding values keyed by integer; putting a key again overwrites its previous value.
     */
    private val extras = SparseArray<Any?>()
    /**
     * Filter applied in canHandle after the type check; the getter casts the stored function to
     * the MatchPenalties signature.
     */
    private var handlerFilter: Function1<MatchPenalties, Boolean> = AlwaysAcceptFilter
        @Suppress("UNCHECKED_CAST")
        get() = field as Function1<MatchPenalties, Boolean>
    /**
     * PenaltiesBindingCallback has an empty invoke body, so binding makes no changes to the views.
     */
    private var bindingCallback: Function4<ViewDataBinding, MatchPenalties, Int, Int, Unit> = PenaltiesBindingCallback

    override fun build(): ItemBinding<MatchPenalties> {
        return object : ItemBinding<MatchPenalties> {
            override val itemVariableId: Int = this@MatchPenaltiesItemBuilder.itemVariableId
            /**
             * SparseArray.clone is shallow, so the copy holds the same listener objects, but
             * listeners added to the builder later are not seen here.
             */
            val clickListeners: SparseArray<Function2<View, MatchPenalties, Unit>> =
                this@MatchPenaltiesItemBuilder.clickListeners.clone()
            override val diffCallback: DiffUtil.ItemCallback<MatchPenalties>? = null
            override val positionVariableId: Int = this@MatchPenaltiesItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@MatchPenaltiesItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@MatchPenaltiesItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@MatchPenaltiesItemBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@MatchPenaltiesItemBuilder.extras.clone()
            /**
             * Captured at build time, so later changes to the builder's filter field do not affect
             * this binding.
             */
            val handlerFilter: Function1<MatchPenalties, Boolean> = this@MatchPenaltiesItemBuilder.handlerFilter
            /**
             * Null or non-MatchPenalties items return false before the filter runs, so the filter
             * only ever receives a typed item.
             */
            override fun canHandle(item: Any?): Boolean =
                item is MatchPenalties && handlerFilter.invoke(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // bindingCallback is read from the builder at each bind rather than copied at
                // build. The cast throws ClassCastException for any item that would fail the type
                // check in canHandle.
                bindingCallback.invoke(binding, item as MatchPenalties, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // A key of -1 binds the listener to the item's root view
                clickListeners.forEach { k: Int, v: Function2<View, MatchPenalties, Unit> ->
                    (if (k == -1) view else view.findViewById<View>(k)!!).setOnClickListener {
                        v(it, item as MatchPenalties)
                    }
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<MatchPenalties> {
        extras.put(key, value)
        return this
    }

    // The argument is ignored; a fixed binding variable id is used
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<MatchPenalties> {
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<MatchPenalties> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<MatchPenalties> {
        lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: Function2<View, MatchPenalties, Unit>
    ): ItemBinding.Builder<MatchPenalties> {
        // SparseArray.put replaces any earlier listener for the same viewId, so only the last
        // registration per view takes effect.
        this@MatchPenaltiesItemBuilder.clickListeners.put(viewId, listener)
        return this
    }

    // The argument is ignored; a fixed binding variable id is used
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<MatchPenalties> {
        positionVariableId = 194
        return this
    }

    override fun setHandler(filter: Function1<MatchPenalties, Boolean>): ItemBinding.Builder<MatchPenalties> {
        throw NullPointerException()
    }
}
