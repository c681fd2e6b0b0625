/*
 * Collects settings for binding Answer items to the item_social_auth layout and turns them into an
 * ItemBinding. Setters change the builder and return it for chaining. build copies the current
 * ids, lifecycle owner, handler, extras and listeners into a new object, so later setter calls
 * leave those values unchanged in bindings already built. The built object accepts only Answer
 * values that pass the handler, passes binding on to bindingHandler, and attaches each stored
 * click listener either to the item root or to a child found by id.
 */
package app.onboarding5

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerAdapterBuilder : ItemBinding.Builder<Answer> {
    val layoutResId: Int = R.layout.item_social_auth

    /**
     * Keyed by view id, where the key -1 means the item's root view. Putting the same key again
     * replaces the earlier listener.
     */
    private val clickListeners = SparseArray<(View, Answer) -> Unit>()
    private val extras = SparseArray<Any?>()
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * The default accepts every Answer, so canHandle reduces to a type check.
     */
    private var handler: (Answer) -> Boolean = AlwaysTrueHandler
    private var itemCountVariableId: Int = 0
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    /**
     * build does not copy this field; onBindViewBinding reads it from the builder on every call.
     */
    private var bindingHandler: (ViewDataBinding, Answer, Int, Int) -> Unit = NoOpBindingHandler

    override fun build(): ItemBinding<Answer> {
        return object : ItemBinding<Answer> {
            override val layoutResId: Int = this@AnswerAdapterBuilder.layoutResId
            override val itemVariableId: Int = this@AnswerAdapterBuilder.itemVariableId
            override val positionVariableId: Int = this@AnswerAdapterBuilder.positionVariableId
            override val itemCountVariableId: Int = this@AnswerAdapterBuilder.itemCountVariableId
            /**
             * SparseArray.clone is shallow: the array is separate, but its values are shared with
             * the builder.
             */
            override val extras: SparseArray<Any?> = this@AnswerAdapterBuilder.extras.clone()
            override val lifecycleOwner: LifecycleOwner? = this@AnswerAdapterBuilder.lifecycleOwner
            override val diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<*>? = null
            private val handler: (Answer) -> Boolean = this@AnswerAdapterBuilder.handler
            private val listeners = this@AnswerAdapterBuilder.clickListeners.clone()

            override fun canHandle(any: Any?): Boolean {
                return any is Answer && handler(any)
            }

            override fun onBindViewBinding(
                viewDataBinding: ViewDataBinding,
                any: Any?,
                itemPosition: Int,
                itemCount: Int
            ) {
                // The cast throws ClassCastException for items that are not Answer, so callers
                // must check canHandle first.
                bindingHandler(viewDataBinding, any as Answer, itemPosition, itemCount)
            }

            override fun setupClickListeners(view: View, any: Any?) {
                // Runs once per stored listener. With no listeners stored, the view gets no click
                // listeners.
                for (i in 0 until listeners.size()) {
                    val key = listeners.keyAt(i)
                    val listener = listeners.valueAt(i)

                    val actualViewToBind: View = if (key == -1) {
                        view
                    } else {
                        // findViewById returns null when the layout has no such child, and the
                        // non-null assertion then throws. Every stored id other than -1 must
                        // therefore exist in the layout.
                        view.findViewById<View>(key)!!
                    }

                    // setOnClickListener replaces any listener set earlier on the same view, so
                    // running setup again on a recycled view does not stack listeners.
                    actualViewToBind.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(clickedView: View) {
                            // The item passed is the one captured when setup ran, not one looked
                            // up at click time.
                            listener(clickedView, any as Answer)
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

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Answer> {
        itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Answer> {
        itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Answer> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * layoutId becomes the view-id key; -1 attaches the listener to the whole item.
     */
    override fun setOnItemClickListener(layoutId: Int, listener: (View, Answer) -> Unit): ItemBinding.Builder<Answer> {
        clickListeners.put(layoutId, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Answer> {
        positionVariableId = id
        return this
    }
}
