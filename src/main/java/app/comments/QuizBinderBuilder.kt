/*
 * Builds ItemBinding objects that show quiz Question items with the listitem_quiz layout. Setters
 * record configuration and return the builder for chaining. build() copies that state into an
 * anonymous ItemBinding, which filters items in canHandle, binds them in onBindViewBinding and
 * attaches click handlers in setupClickListeners.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.social.Question

class QuizBinderBuilder : ItemBinding.Builder<Question> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    
    private val layoutResId: Int = R.layout.listitem_quiz
    /**
     * Each built binding gets a clone of these extras, so later putExtra calls leave existing
     * bindings unchanged.
     */
    private val extras: SparseArray<Any> = SparseArray()
    /**
     * The default accepts every Question, so canHandle is only a type check until setHandler
     * replaces it.
     */
    private var handler: ((Question) -> Boolean) = QuizAlwaysTrue
    private val clickListeners: SparseArray<((View, Question) -> Unit)> = SparseArray()
    /**
     * Read from the builder at each bind call, not captured by build().
     */
    private var bindingCallback: ((ViewDataBinding, Question, Int, Int) -> Unit) = QuizNoopBinding

    override fun build(): ItemBinding<Question> {
        return object : ItemBinding<Question> {
            override val layoutResId: Int = this@QuizBinderBuilder.layoutResId
            override val itemVariableId: Int = this@QuizBinderBuilder.itemVariableId
            override val positionVariableId: Int = this@QuizBinderBuilder.positionVariableId
            override val itemCountVariableId: Int = this@QuizBinderBuilder.itemCountVariableId
            /**
             * A shallow clone, so listeners registered on the builder after build() do not reach
             * this binding.
             */
            val clickListeners: SparseArray<((View, Question) -> Unit)> = this@QuizBinderBuilder.clickListeners.clone()
            override val lifecycleOwner: LifecycleOwner? = this@QuizBinderBuilder.lifecycleOwner
            /**
             * Captured by reference at build time, so setHandler later only changes bindings built
             * afterwards.
             */
            val handler: ((Question) -> Boolean) = this@QuizBinderBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<Question>? = null
            override val extras: SparseArray<Any> = this@QuizBinderBuilder.extras.clone()

            override fun canHandle(item: Any?): Boolean {
                // Null or non-Question items return false before the handler is called.
                return (item is Question) && (this.handler(item))
            }

            override fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast throws for null or non-Question items, so only items accepted by
                // canHandle belong here.
                bindingCallback(viewBinding, item as Question, position, itemCount)
            }

            override fun setupClickListeners(rootView: View, item: Any?) {
                
                val clickListeners = this.clickListeners
                // Keys come out in ascending order, so a root listener under -1 is wired before
                // any positive view id.
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    
                    // A key of -1 targets the item's root view
                    val clickableView = if (viewId == -1) rootView else rootView.findViewById<View>(viewId)!!
                    clickableView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // Passes the clicked view and the item captured at setup time, cast
                            // when the click happens.
                            listener(view, item as Question)
                        }
                    })
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Question> {
        this.extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (Question) -> Boolean): ItemBinding.Builder<Question> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Question> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Question> {
        this.itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Question> {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, Question) -> Unit): ItemBinding.Builder<Question> {
        // Registering the same viewId twice keeps only the last listener.
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Question> {
        this.positionVariableId = 194
        return this
    }
}
