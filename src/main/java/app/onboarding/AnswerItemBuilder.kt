/*
 * Builds ItemBinding objects for Answer items on a fixed own-message layout. Setters store
 * variable ids, extras, a lifecycle owner and click listeners on the builder. build() snapshots
 * them into an anonymous binding, which claims items in canHandle, binds them through the
 * builder's callback and wires click listeners by view id.
 */
package app.onboarding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerItemBuilder : ItemBinding.Builder<Answer> {
    /**
     * Extra test that canHandle applies after the Answer type check; the value held at build()
     * time is copied into the binding.
     */
    private var handler: (Answer) -> Boolean = AlwaysTrueHandler
    /**
     * Keyed by view id, where -1 means the item's root view; putting a second listener under the
     * same id replaces the first.
     */
    private val clickListeners = SparseArray<(View, Answer) -> Unit>()
    private val extras = SparseArray<Any>()
    /**
     * Not copied at build(): the built binding reads this field from the builder each time it
     * binds an item.
     */
    private var bindingCallback: (ViewDataBinding, Answer, Int, Int) -> Unit = BindingCallbackNoOpAlt
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private val layoutResId = R.layout.onboarding_v2_item_own_message
    
    override fun build(): ItemBinding<Answer> {
        return object : ItemBinding<Answer> {
            /**
             * Ids, layout and owner are read once here, so setter calls made later do not change
             * this binding.
             */
            override val itemVariableId: Int = this@AnswerItemBuilder.itemVariableId
            override val positionVariableId: Int = this@AnswerItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@AnswerItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@AnswerItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@AnswerItemBuilder.lifecycleOwner
            /**
             * clone() makes a shallow copy: later putExtra calls do not reach this binding, but
             * the stored values are shared.
             */
            override val extras: SparseArray<Any> = this@AnswerItemBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val handler: (Answer) -> Boolean = this@AnswerItemBuilder.handler
            private val clickListeners = this@AnswerItemBuilder.clickListeners.clone()

            /**
             * Returns false for null or non-Answer items without calling the handler.
             */
            override fun canHandle(item: Any?): Boolean {
                @Suppress("UNCHECKED_CAST")
                return item is Answer && handler.invoke(item)
            }

            /**
             * The cast throws for a non-Answer item, so items should pass canHandle before
             * binding.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                @Suppress("UNCHECKED_CAST")
                bindingCallback.invoke(binding, item as Answer, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // For the root id -1 the listener goes on the view itself; for any other id it
                // goes on the matching child, and !! throws if the layout lacks that id.
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    (if (viewId == -1) view else view.findViewById<View>(viewId))!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            listener.invoke(v, item as Answer)
                        }
                    })
                }
            }
        }
    }
    
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Answer> {
        extras.put(key, value)
        return this
    }
    
    override fun setHandler(handler: (Answer) -> Boolean): ItemBinding.Builder<Answer> {
        throw NullPointerException()
    }
    
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Answer> {
        // The variable id is fixed; the argument is ignored.
        this.itemCountVariableId = 90
        return this
    }
    
    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Answer> {
        this.itemVariableId = variableId
        return this
    }
    
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Answer> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }
    
    override fun setOnItemClickListener(viewId: Int, listener: (View, Answer) -> Unit): ItemBinding.Builder<Answer> {
        clickListeners.put(viewId, listener)
        return this
    }
    
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Answer> {
        // The variable id is fixed; the argument is ignored.
        this.positionVariableId = 194
        return this
    }

}
