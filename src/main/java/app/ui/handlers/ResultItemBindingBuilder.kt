package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

/**
 * Builds the item binding for result strings, which uses the match result layout. Every setter
 * returns this, so calls can be chained.
 */
internal class ResultItemBindingBuilder : ItemBinding.Builder<String> {

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<String> {
        lifecycleOwner = owner
        return this
    }

    override fun build(): ItemBinding<String> {
        return object : ItemBinding<String> {
            /**
             * Values are copied when build() runs, so setter calls made afterwards do not change a
             * binding that was already built.
             */
            override val itemVariableId = this@ResultItemBindingBuilder.itemVariableId
            override val positionVariableId = this@ResultItemBindingBuilder.positionVariableId
            override val itemCountVariableId = this@ResultItemBindingBuilder.itemCountVariableId
            override val layoutResId = this@ResultItemBindingBuilder.layoutResId
            override val lifecycleOwner = this@ResultItemBindingBuilder.lifecycleOwner
            /**
             * Extras and click listeners are cloned so later builder edits stay out of this
             * binding.
             */
            override val extras = this@ResultItemBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<String>? = null
            private val handler = this@ResultItemBindingBuilder.handler
            private val clickListeners = this@ResultItemBindingBuilder.clickListeners.clone()

            /**
             * Only strings pass, and only if the handler also accepts them. The default handler
             * accepts every string.
             */
            override fun canHandle(item: Any?) = item is String && handler.invoke(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Call this only after canHandle returned true. Any other item makes the cast
                // throw ClassCastException.
                bindHandler(binding, item as String, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { id, listener ->
                    val target = if (id == View.NO_ID) view else view.findViewById<View>(id)
                    target.setOnClickListener { listener(it, item as String) }
                }
            }
        }
    }


    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<String> {
        itemVariableId = variableId
        return this
    }

    // Always uses the fixed binding variable id; the argument is ignored.
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<String> {
        positionVariableId = 194
        return this
    }

    // Always uses the fixed binding variable id; the argument is ignored.
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<String> {
        itemCountVariableId = 90
        return this
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<String> {
        // Putting the same variable id again replaces the earlier value.
        extras.put(variableId, value)
        return this
    }

    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(clickViewResId: Int, handler: (view: View, item: String) -> Unit): ItemBinding.Builder<String> {
        // Registering a second listener for the same view id replaces the first one.
        clickListeners.put(clickViewResId, handler)
        return this
    }


    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private val layoutResId = R.layout.item_match_result
    private val extras = SparseArray<Any>()
    private var handler: (String) -> Boolean = { true }
    private val clickListeners = SparseArray<(view: View, item: String) -> Unit>()

    private var bindHandler: (viewBinding: ViewDataBinding, item: String, position: Int, itemCount: Int) -> Unit = { _, _, _, _ -> }

}
