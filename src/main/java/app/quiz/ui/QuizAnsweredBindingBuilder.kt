/*
 * Collects settings for showing answered Question items with the listitem_quiz_answered layout,
 * then freezes them into an ItemBinding. Setters return the builder so calls can chain. build()
 * clones the click listeners and extras and copies the other fields at that moment, so later
 * setter calls affect only bindings built afterwards. A built binding accepts an item only when it
 * is a Question and the handler returns true. It binds through bindingHandler and attaches one
 * click listener per registered view id.
 */
package app.quiz.ui

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.social.Question

internal class QuizAnsweredBindingBuilder : ItemBinding.Builder<Question> {
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Keyed by view id, where -1 means the row's root view. Registering the same id twice replaces
     * the earlier listener.
     */
    private val clickListeners = SparseArray<Function2<View, @UnsafeVariance Question, Unit>>()

    private val extras = SparseArray<Any?>()

    /**
     * Runs after the Question type check in canHandle. The default accepts every Question.
     */
    private var handler: (@UnsafeVariance Question) -> Boolean = AlwaysTrueHandler

    private var bindingHandler:
            Function4<@kotlin.UnsafeVariance ViewDataBinding, @UnsafeVariance Question, Int, @UnsafeVariance Int, Unit> =
        IgnoreBindingUpdate

    /**
     * Stays 0 until setItemVariableId runs. Unlike the position and count ids, the value passed in
     * is kept.
     */
    var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    /**
     * No setter changes this, so every built binding reports the same row layout.
     */
    private val layoutResId: Int = R.layout.listitem_quiz_answered

    public override fun setHandler(value: (@UnsafeVariance Question) -> Boolean):
            ItemBinding.Builder<Question> {
        handler = value
        return this
    }

    public override fun setOnItemClickListener(
        @IdRes id: Int,
        value: Function2<View, @UnsafeVariance Question, Unit>
    ): ItemBinding.Builder<Question> {
        clickListeners.put(id, value)
        return this
    }

    public override fun setItemVariableId(id: Int): ItemBinding.Builder<Question> {
        itemVariableId = id
        return this
    }

    // The passed id is ignored; a fixed binding variable id is used.
    public override fun setPositionVariableId(id: Int): ItemBinding.Builder<Question> {
        positionVariableId = 194
        return this
    }

    // The passed id is ignored; a fixed binding variable id is used.
    public override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Question> {
        itemCountVariableId = 90
        return this
    }

    public override fun setLifecycleOwner(value: LifecycleOwner?): ItemBinding.Builder<Question> {
        lifecycleOwner = value
        return this
    }

    public override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Question> {
        extras.put(id, value)
        return this
    }

    public override fun build(): ItemBinding<Question> =
        object : ItemBinding<Question> {
            private val listeners: SparseArray<Function2<View, @UnsafeVariance Question,
                    Unit>> = clickListeners.clone()

            public override val extras: SparseArray<Any?> = this@QuizAnsweredBindingBuilder.extras.clone()

            public override val itemVariableId: Int = this@QuizAnsweredBindingBuilder.itemVariableId

            public override val positionVariableId: Int =
                this@QuizAnsweredBindingBuilder.positionVariableId

            public override val itemCountVariableId: Int =
                this@QuizAnsweredBindingBuilder.itemCountVariableId

            public override val layoutResId: Int = this@QuizAnsweredBindingBuilder.layoutResId

            // Null, so this binding offers no per-item comparison for list diffing.
            public override val diffCallback: DiffUtil.ItemCallback<*>? = null

            public override val lifecycleOwner: LifecycleOwner? =
                this@QuizAnsweredBindingBuilder.lifecycleOwner

            private val handler: (@UnsafeVariance Question) -> Boolean =
                this@QuizAnsweredBindingBuilder.handler

            // Example: for a String item, the is-check fails first, so handler only ever sees
            // Question values.
            public override fun canHandle(item: Any?): Boolean = item is Question &&
                    handler(item)

            // Precondition: item must be a Question, as canHandle checks. Any other type makes the
            // cast throw ClassCastException.
            public override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ): Unit = bindingHandler(binding, item as Question, position, itemCount)

            // Example: listeners under -1 and under a button id give the root view one listener
            // and the button another, each holding this item.
            public override fun setupClickListeners(view: View, item: Any?) {
                (0 until listeners.size()).forEach { index ->
                    val id = listeners.keyAt(index)
                    val listener = listeners.valueAt(index)
                    // If the id is not in this row's layout, findViewById returns null and !!
                    // throws NullPointerException.
                    val targetView: View = if(id == -1) view else view.findViewById<View>(id)!!
                    targetView.setOnClickListener(QuestionClickListener(listener, item))
                }
            }
        }

    /**
     * Keeps the item given at setup. A click casts it to Question and passes it, with the clicked
     * view, to the listener.
     */
    private class QuestionClickListener(
        private val listener: (View, Question) -> Unit,
        private val item: Any?
    ) : View.OnClickListener {
        public override fun onClick(view: View) {
            listener(view, item as Question)
        }
    }
}
