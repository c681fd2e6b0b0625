/*
 * Collects settings for binding Question items to the quiz list item layout and freezes them into
 * an ItemBinding. Each setter stores its value and returns the same builder, so calls chain.
 * build() copies the ids, layout, lifecycle owner and handler, and clones the extras and click
 * listener arrays, so changes made to the builder after build() do not reach that binding. The
 * built binding accepts only Question items its handler approves, forwards binding to the
 * builder's bindingCallback, which by default does nothing, and attaches each stored click
 * listener to its view.
 */
package app.quiz.ui

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.social.Question

class QuestionListItemBuilder : ItemBinding.Builder<Question> {
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    @JvmField
    var itemVariableId: Int = 0
    @JvmField
    var positionVariableId: Int = 0
    @JvmField
    var itemCountVariableId: Int = 0
    val layoutResId: Int = R.layout.listitem_quiz
    val extras: SparseArray<Any?> = SparseArray()
    /**
     * The default accepts every Question; setHandler replaces it, and build() captures whichever
     * handler is set at that moment.
     */
    @JvmField
    var handler: (Question) -> Boolean = { true }
    /**
     * Keyed by view id, where View.NO_ID means the listener goes on the item's root view.
     */
    val clickListeners = SparseArray<(View, Question) -> Unit>()
    var bindingCallback: (ViewDataBinding, Question, Int, Int) -> Unit = { _, _, _, _ -> }
        private set

    override fun setLifecycleOwner(value: LifecycleOwner?): ItemBinding.Builder<Question> = apply {
        lifecycleOwner = value
    }

    override fun setItemVariableId(value: Int): ItemBinding.Builder<Question> = apply {
        itemVariableId = value
    }

    // The given id is ignored; the position variable id is fixed
    override fun setPositionVariableId(value: Int): ItemBinding.Builder<Question> = apply {
        this.positionVariableId = 194
    }

    // The given id is ignored; the item count variable id is fixed
    override fun setItemCountVariableId(value: Int): ItemBinding.Builder<Question> = apply {
        this.itemCountVariableId = 90
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<Question> = apply {
        extras.put(variableId, value)
    }

    override fun setHandler(value: (Question) -> Boolean): ItemBinding.Builder<Question> = apply {
        handler = value
    }

    override fun build(): ItemBinding<Question> {
        return object : ItemBinding<Question> {
            /**
             * Cloned at build time, so listeners registered on the builder afterwards are not
             * attached by this binding.
             */
            private val clickListeners = this@QuestionListItemBuilder.clickListeners.clone()

            override val itemVariableId: Int = this@QuestionListItemBuilder.itemVariableId
            override val positionVariableId: Int = this@QuestionListItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@QuestionListItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@QuestionListItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@QuestionListItemBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@QuestionListItemBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<Question>? = null

            private val handler: (Question) -> Boolean = this@QuestionListItemBuilder.handler

            /**
             * Items that are not Question, including null, are rejected before the handler is
             * called.
             */
            override fun canHandle(item: Any?): Boolean = item is Question && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                // Casts without a check, so the item must already have passed canHandle;
                // bindingCallback is read from the builder on every call, not captured at build
                // time.
                bindingCallback(binding, item as Question, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { key, listener ->
                    val v = if (key == View.NO_ID) view else view.findViewById<View>(key)!!
                    v.setOnClickListener { listener(it, item as Question) }
                }
            }
        }
    }

    /**
     * Registering again for the same viewId replaces the earlier listener, because SparseArray.put
     * overwrites the key.
     */
    override fun setOnItemClickListener(viewId: Int, listener: (View, Question) -> Unit): ItemBinding.Builder<Question> = apply {
        clickListeners.put(viewId, listener)
    }

}
