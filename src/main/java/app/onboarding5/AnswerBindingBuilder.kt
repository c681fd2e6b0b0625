/*
 * Collects settings for binding Answer items into the item_attach_keyboard layout and freezes them
 * into an ItemBinding. The setters record variable ids, a lifecycle owner, extras and per-view
 * click listeners, and each returns the builder so calls can be chained. build() clones the click
 * listener and extra arrays and captures the ids and filter, so later puts on the builder leave an
 * already built binding's arrays unchanged. bindingHandler, by contrast, is read from the builder
 * on every bind.
 */
package app.onboarding5

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerBindingBuilder : ItemBinding.Builder<Answer> {
    override fun setHandler(handler: (Answer) -> Boolean): ItemBinding.Builder<Answer> {
        throw NullPointerException()
    }

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Data binding variable ids stay 0 unless their setter is called.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    private val layoutResId: Int = R.layout.item_attach_keyboard

    /**
     * Extras keyed by int, where a repeated key replaces the earlier value.
     */
    private val mExtras = SparseArray<Any?>()
    private var canHandleFilter: (Answer) -> Boolean = AcceptAllPredicate
    /**
     * Click listeners keyed by view id, where View.NO_ID targets the row's root view passed to
     * setupClickListeners.
     */
    private val mClickListeners = SparseArray<(View, Answer) -> Unit>()
    /**
     * Called on each bind; the default handler does nothing.
     */
    private var bindingHandler: (ViewDataBinding, Answer, Int, Int) -> Unit = NoOpBindingHandler2

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Answer> {
        mExtras.put(key, value)
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Answer> {
        itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Answer> {
        itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Answer> {
        lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, Answer) -> Unit
    ): ItemBinding.Builder<Answer> {
        mClickListeners.put(id, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Answer> {
        positionVariableId = id
        return this
    }

    override fun build(): ItemBinding<Answer> =
        object : ItemBinding<Answer> {

            private val clickListenerMap: SparseArray<(View, Answer) -> Unit> =
                this@AnswerBindingBuilder.mClickListeners.clone()
            private val canHandleFilter: (Answer) -> Boolean = this@AnswerBindingBuilder.canHandleFilter

            override val itemVariableId: Int = this@AnswerBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@AnswerBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@AnswerBindingBuilder.itemCountVariableId
            override val layoutResId: Int = this@AnswerBindingBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@AnswerBindingBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@AnswerBindingBuilder.mExtras.clone()
            override val diffCallback: DiffUtil.ItemCallback<Answer>? = null

            // The type check runs first, so the filter only ever receives an Answer, and null or
            // any other type yields false.
            override fun canHandle(item: Any?): Boolean =
                item is Answer && canHandleFilter(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, pos: Int, size: Int) {
                // The item is cast to Answer, so a non-Answer item throws ClassCastException.
                bindingHandler(binding, item as Answer, pos, size)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Walks the SparseArray by index, visiting keys in ascending order.
                for (i in 0 until clickListenerMap.size()) {
                    val id = clickListenerMap.keyAt(i)
                    val listener = clickListenerMap.valueAt(i)

                    // Any id other than View.NO_ID must exist under view, otherwise findViewById
                    // returns null and !! throws.
                    val v = if (id == View.NO_ID) view else view.findViewById<View>(id)!!

                    // The clicked view is handed to the listener, and the item is cast again on
                    // each click.
                    v.setOnClickListener { listener(it, item as Answer) }
                }
            }
        }
}
