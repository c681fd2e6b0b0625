/*
 * Collects settings for Question rows drawn with listitem_quiz_answered and freezes them into an
 * ItemBinding in build. Setters change the builder and return it for chaining. build copies the
 * handler, extras and click listeners, so setter calls made afterwards do not reach a binding
 * already built. A built binding accepts only a Question that passes the handler, runs the empty
 * bind step and wires click listeners by view id.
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

internal class QuestionBindingBuilder : ItemBinding.Builder<Question> {
    private var lifecycleOwner: LifecycleOwner? = null

    private val extras = SparseArray<Any>()

    /**
     * Stays QuizAnsweredFilter until setHandler replaces it, and build captures whichever handler
     * is set at that moment.
     */
    private var handler: (Question) -> Boolean = QuizAnsweredFilter

    private var itemVariableId = 0

    private var positionVariableId = 0

    private var itemCountVariableId = 0

    private val layoutResId = R.layout.listitem_quiz_answered

    private val clickListeners = SparseArray<(View, Question) -> Unit>()

    /**
     * Private and never reassigned in this class, so every bind runs the empty callback.
     */
    private var bindingCallback = emptyQuestionBinding

    override fun build(): ItemBinding<Question> = object : ItemBinding<Question> {
        override val layoutResId = this@QuestionBindingBuilder.layoutResId
        override val lifecycleOwner = this@QuestionBindingBuilder.lifecycleOwner
        override val extras = this@QuestionBindingBuilder.extras.clone()
        override val itemVariableId = this@QuestionBindingBuilder.itemVariableId
        override val positionVariableId = this@QuestionBindingBuilder.positionVariableId
        override val itemCountVariableId = this@QuestionBindingBuilder.itemCountVariableId
        private val handler = this@QuestionBindingBuilder.handler
        private val clickListeners = this@QuestionBindingBuilder.clickListeners.clone()
        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // Null and non-Question items return false before the handler runs, so the handler only
        // ever receives a Question.
        override fun canHandle(item: Any?) = item is Question && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            // The cast throws ClassCastException for any item that is not a Question, so this
            // relies on canHandle having accepted it.
            bindingCallback(binding, item as Question, position, count)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // SparseArray iterates keys in ascending order, so a root listener stored under -1 is
            // set before listeners for child ids.
            for (index in 0 until clickListeners.size()) {
                val key = clickListeners.keyAt(index)
                // A key other than -1 that the row layout lacks makes findViewById return null,
                // and the !! below then throws NullPointerException.
                val listener = clickListeners.valueAt(index)
                // A key of -1 stands for the item's root view.
                val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                target.setOnClickListener(ClickListener(listener, item))
            }
        }
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Question> = apply { extras.put(id, value) }

    override fun setHandler(handler: (Question) -> Boolean): ItemBinding.Builder<Question> = apply { this.handler = handler }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Question> = apply { itemCountVariableId = 90 }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Question> = apply { itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Question> = apply { lifecycleOwner = owner }

    /**
     * put replaces by id, so registering id 5 twice keeps only the second listener.
     */
    override fun setOnItemClickListener(id: Int, listener: (View, Question) -> Unit): ItemBinding.Builder<Question> =
        apply { clickListeners.put(id, listener) }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Question> = apply { positionVariableId = 194 }
}
