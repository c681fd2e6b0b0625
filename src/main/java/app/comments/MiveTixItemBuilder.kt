package app.comments

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction

/**
 * Builds an ItemBinding that shows MiveTixPrediction items with the score predictor layout. Each
 * setter stores a value in the builder and returns the builder for chaining. build() copies those
 * values into an anonymous ItemBinding and clones the listener and extras arrays, so the result
 * does not change when the builder is changed afterwards. The built binding handles only items
 * that are MiveTixPrediction and pass the handler filter. It binds through the builder's binding
 * callback and attaches each stored listener either to the item's root view or to a child view
 * found by id.
 */
internal class MiveTixItemBuilder : ItemBinding.Builder<MiveTixPrediction> {

    /**
     * Listeners keyed by view id; the key -1 stands for the item's root view.
     */
    private val clickListeners = SparseArray<Function2<View, MiveTixPrediction, Unit>>()
    /**
     * Binding variable ids default to 0 until set.
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private val layoutResId = R.layout.layout_score_predictor
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Extra binding values keyed by integer; a repeated key overwrites the earlier value.
     */
    private val extras = SparseArray<Any?>()
    /**
     * Filter consulted in canHandle; the getter casts the stored function to the MiveTixPrediction
     * signature.
     */
    private var handlerFilter: Function1<MiveTixPrediction, Boolean> = AcceptAllFilter
        @Suppress("UNCHECKED_CAST")
        get() = field as Function1<MiveTixPrediction, Boolean>
    /**
     * MiveTixBindingCallback's invoke is empty, so binding leaves the views as inflated.
     */
    private var bindingCallback: Function4<ViewDataBinding, MiveTixPrediction, Int, Int, Unit> = MiveTixBindingCallback

    override fun build(): ItemBinding<MiveTixPrediction> {
        return object : ItemBinding<MiveTixPrediction> {
            override val itemVariableId: Int = this@MiveTixItemBuilder.itemVariableId
            /**
             * This is a shallow clone: the listeners themselves are shared, but entries the
             * builder adds after build() are not visible here.
             */
            val clickListeners: SparseArray<Function2<View, MiveTixPrediction, Unit>> = this@MiveTixItemBuilder.clickListeners.clone()
            override val diffCallback: DiffUtil.ItemCallback<MiveTixPrediction>? = null
            override val positionVariableId: Int = this@MiveTixItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@MiveTixItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@MiveTixItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@MiveTixItemBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@MiveTixItemBuilder.extras.clone()
            /**
             * Copied at build time, so this binding keeps the filter that was set when build()
             * ran.
             */
            val handlerFilter: Function1<MiveTixPrediction, Boolean> = this@MiveTixItemBuilder.handlerFilter
            /**
             * Null or any other type short-circuits to false, so the filter never sees an item it
             * cannot take.
             */
            override fun canHandle(item: Any?): Boolean =
                item is MiveTixPrediction && handlerFilter.invoke(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // bindingCallback is read from the builder on every bind, not captured at build.
                // The cast throws ClassCastException if the item is not a MiveTixPrediction.
                bindingCallback.invoke(binding, item as MiveTixPrediction, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // A key of -1 binds the listener to the item's root view
                clickListeners.forEach { k: Int, v: Function2<View, MiveTixPrediction, Unit> ->
                    (if (k == -1) view else view.findViewById<View>(k)!!).setOnClickListener {
                        v(it, item as MiveTixPrediction)
                    }
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<MiveTixPrediction> {
        extras.put(key, value)
        return this
    }

    // The argument is ignored; a fixed binding variable id is used
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<MiveTixPrediction> {
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<MiveTixPrediction> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<MiveTixPrediction> {
        lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: Function2<View, MiveTixPrediction, Unit>
    ): ItemBinding.Builder<MiveTixPrediction> {
        // Registering again with the same viewId replaces the previous listener.
        this@MiveTixItemBuilder.clickListeners.put(viewId, listener)
        return this
    }

    // The argument is ignored; a fixed binding variable id is used
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<MiveTixPrediction> {
        positionVariableId = 194
        return this
    }

    override fun setHandler(filter: Function1<MiveTixPrediction, Boolean>): ItemBinding.Builder<MiveTixPrediction> {
        throw NullPointerException()
    }
}
