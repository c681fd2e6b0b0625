/*
 * Produces ItemBinding instances for Question items using the service-message layout. State
 * gathered through the fluent setters is frozen into each binding at build(). The exception is the
 * binding callback, which the binding reads from the builder on every bind. A built binding
 * accepts Question items that pass the handler, forwards binds to the callback and attaches click
 * listeners by view id.
 */
package app.onboarding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Question

class QuestionItemBuilder2() : ItemBinding.Builder<Question> {
    /**
     * Starts as AcceptAnyQuestion, so every Question is accepted until setHandler replaces it.
     */
    private var handler: (Question) -> Boolean = AcceptAnyQuestion
    /**
     * Nullable values are allowed; putting an existing key replaces its value.
     */
    private val extras = SparseArray<Any?>()
    private val clickListeners = SparseArray<(View, Question) -> Unit>()
    /**
     * Defaults to NoOpBindingAction, which leaves the binding untouched.
     */
    private var bindingCallback: (ViewDataBinding, Question, Int, Int) -> Unit = NoOpBindingAction
    private var itemVariableId = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private val layoutResId = R.layout.onboarding_v2_item_service_message
    
    override fun build(): ItemBinding<Question> {
        return object : ItemBinding<Question> {
            override val itemVariableId: Int = this@QuestionItemBuilder2.itemVariableId
            override val positionVariableId: Int = this@QuestionItemBuilder2.positionVariableId
            override val itemCountVariableId: Int = this@QuestionItemBuilder2.itemCountVariableId
            override val layoutResId: Int = this@QuestionItemBuilder2.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@QuestionItemBuilder2.lifecycleOwner
            /**
             * Each binding gets its own shallow copy, so extras put after build() are not seen
             * here.
             */
            override val extras: SparseArray<Any?> = this@QuestionItemBuilder2.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            /**
             * The handler is fixed at build(); setHandler calls made afterwards do not affect this
             * binding.
             */
            private val handler: (Question) -> Boolean = this@QuestionItemBuilder2.handler
            private val clickListeners = this@QuestionItemBuilder2.clickListeners.clone()

            /**
             * The type check runs first, so the handler is only ever called with a Question.
             */
            override fun canHandle(item: Any?): Boolean {
                @Suppress("UNCHECKED_CAST")
                return item is Question && handler.invoke(item)
            }

            /**
             * The cast throws for anything that is not a Question, which canHandle would have
             * rejected.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                @Suppress("UNCHECKED_CAST")
                bindingCallback.invoke(binding, item as Question, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // One listener per entry: id -1 targets the root view, and any other id targets a
                // child found by findViewById, where !! throws when that child is absent.
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    (if (viewId == -1) view else view.findViewById<View>(viewId))!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Each click passes the clicked view and the item given to
                            // setupClickListeners.
                            listener.invoke(v, item as Question)
                        }
                    })
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Question> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (Question) -> Boolean): ItemBinding.Builder<Question> {
        // Only affects bindings built after this call.
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Question> {
        // The variable id is fixed; the argument is ignored.
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Question> {
        this.itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Question> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, Question) -> Unit): ItemBinding.Builder<Question> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Question> {
        // The variable id is fixed; the argument is ignored.
        this.positionVariableId = 194
        return this
    }

}
