/*
 * Builds an ItemBinding for Answer items with a fixed layout: chained setters each store one
 * setting and return the builder, then build() copies that state into an anonymous ItemBinding.
 * Ids, lifecycle owner and filter are copied at build time, and extras and click listeners are
 * cloned, so later setter calls do not reach an already built binding. onBind is the exception:
 * the binding reads it from the builder at every bind. At bind time the binding casts data to
 * Answer and passes it to onBind, and it wires each registered click listener to its view.
 */
package app.onboarding5

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerAdapterItemBuilder : ItemBinding.Builder<Answer>
{

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    @LayoutRes
    private val layoutResId: Int = R.layout.onboarding_v2_item_answer_welcome

    private val extras = SparseArray<Any>()
    /**
     * No setter here changes this, so built bindings keep the default predicate.
     */
    private var itemFilter: (Answer) -> Boolean = AcceptAllPredicate
    private val clickListeners = SparseArray<(View, Answer) -> Unit>()
    /**
     * Not captured by build(): reassigning it later changes what existing bindings do on their
     * next bind.
     */
    var onBind: (ViewDataBinding, Answer, Int, Int) -> Unit = NoOpBindingHandler2

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Answer> {
        lifecycleOwner = owner
        return this
    }

    // Not supported by this builder
    override fun setHandler(handler: (Answer) -> Boolean): ItemBinding.Builder<Answer>
    {

        throw NullPointerException()

    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Answer> {
        itemVariableId = id
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Answer> {
        this.positionVariableId = id
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Answer> {
        itemCountVariableId = id
        return this
    }

    override fun setOnItemClickListener(
        @IdRes viewId: Int,
        listener: (View, Answer) -> Unit
    ): ItemBinding.Builder<Answer> {
        // Keyed by view id, so registering a second listener for the same id replaces the first.
        clickListeners.put(viewId, listener)
        return this
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Answer> {
        // A repeated id overwrites the earlier value.
        extras.put(id, value)
        return this
    }

    override fun build(): ItemBinding<Answer> {

        return object : ItemBinding<Answer>
        {
            override val layoutResId = this@AnswerAdapterItemBuilder.layoutResId

            override val lifecycleOwner = this@AnswerAdapterItemBuilder.lifecycleOwner

            override val itemVariableId = this@AnswerAdapterItemBuilder.itemVariableId

            override val positionVariableId = this@AnswerAdapterItemBuilder.positionVariableId

            override val itemCountVariableId = this@AnswerAdapterItemBuilder.itemCountVariableId

            /**
             * The clone keeps the binding's extras apart from later putExtra calls on the builder.
             */
            override val extras = this@AnswerAdapterItemBuilder.extras.clone()

            private val itemFilter = this@AnswerAdapterItemBuilder.itemFilter

            private val clickListeners = this@AnswerAdapterItemBuilder.clickListeners.clone()

            override fun canHandle(data: Any?) = data is Answer && itemFilter(data)

            override fun onBindViewBinding(viewBinding: ViewDataBinding, data: Any?,
                                           position: Int, itemCount: Int) {
                // This is a hard cast: data that is not an Answer throws ClassCastException, so
                // callers should check canHandle first.
                onBind(viewBinding, data as Answer, position, itemCount)
            }

            override fun setupClickListeners(view: View, data: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    // Any other id must exist in the item layout, otherwise the non-null assertion
                    // below throws.
                    val listener = clickListeners.valueAt(i)
                    // NO_ID targets the item's root view
                    val clickableView = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)!!
                    // The lambda captures this call's data, so every call for a recycled view
                    // installs a fresh listener in place of the old one.
                    clickableView.setOnClickListener { v -> listener(v, data as Answer) }
                }
            }

            override val diffCallback: DiffUtil.ItemCallback<*>? = null

        }

    }
}
