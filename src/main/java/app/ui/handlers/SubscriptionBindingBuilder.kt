/*
 * Builds the ItemBinding that tells a list adapter how to show Subscription items with the
 * item_subscription layout. Setters record variable ids, extras, a lifecycle owner and click
 * listeners keyed by view id. build() copies these values into a new ItemBinding and clones the
 * extras and click listener arrays, so keys added to the builder later do not reach bindings
 * already built. The built binding accepts Subscription items that pass the item filter, forwards
 * binding to a callback, and attaches one click listener per registered view id.
 */
package app.ui.handlers

import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.billing.Subscription

class SubscriptionBindingBuilder : ItemBinding.Builder<Subscription> {
    /**
     * This value is copied into each binding at build time; null is allowed.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    @LayoutRes
    private val layoutResId = R.layout.item_subscription
    /**
     * Extra binding variables keyed by variable id; each built binding gets its own clone.
     */
    private val extras = SparseArray<Any?>()
    /**
     * The item filter used in canHandle after the type check. It starts as AlwaysTrueValidator,
     * and no setter in this class replaces it.
     */
    private var handler: (Subscription) -> Boolean = AlwaysTrueValidator
    /**
     * Click listeners keyed by target view id. The key -1 (RecyclerView.NO_ID) targets the item's
     * root view, and any other key targets the child view with that id.
     */
    private val clickListeners = SparseArray<(View, Subscription) -> Unit>()
    /**
     * This callback is not copied at build time; built bindings read it through the builder each
     * time they bind.
     */
    private var bindHandler: (ViewDataBinding, Subscription, Int, Int) -> Unit = EmptyBindingCallbackB

    override fun build(): ItemBinding<Subscription> {
        return object : ItemBinding<Subscription> {
            override val itemVariableId = this@SubscriptionBindingBuilder.itemVariableId
            override val positionVariableId = this@SubscriptionBindingBuilder.positionVariableId
            override val itemCountVariableId = this@SubscriptionBindingBuilder.itemCountVariableId
            override val layoutResId = this@SubscriptionBindingBuilder.layoutResId
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val handler = this@SubscriptionBindingBuilder.handler
            private val clickListeners = this@SubscriptionBindingBuilder.clickListeners.clone()
            override val extras = this@SubscriptionBindingBuilder.extras.clone()
            override val lifecycleOwner: LifecycleOwner? = this@SubscriptionBindingBuilder.lifecycleOwner

            override fun canHandle(item: Any?): Boolean {
                // The type check comes first, so the filter never receives anything but a
                // Subscription.
                return item is Subscription && handler(item as Subscription)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast relies on canHandle having accepted the item; an item of another type
                // throws ClassCastException here.
                bindHandler(binding, item as Subscription, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { k, v ->
                    val targetView = if (k == RecyclerView.NO_ID.toInt()) view else view.findViewById<View>(k)
                    // Each setup creates a listener tied to the current item, so setting up a
                    // recycled view again replaces the listener left from its previous item.
                    targetView?.setOnClickListener(SubscriptionClickListener(v, item))
                }
            }
        }
    }

    /**
     * Putting the same key twice keeps the later value.
     */
    override fun putExtra(key: Int, extra: Any?) =
        apply { extras.put(key, extra) }

    // The argument is ignored; a fixed variable id is always used
    override fun setItemCountVariableId(itemCountVariableId: Int) =
        apply { this.itemCountVariableId = 90 }

    override fun setItemVariableId(itemVariableId: Int) =
        apply { this.itemVariableId = itemVariableId }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) =
        apply { this.lifecycleOwner = lifecycleOwner }

    /**
     * Only one listener is kept per view id; registering a second listener for the same id
     * replaces the first.
     */
    override fun setOnItemClickListener(targetClickViewId: Int, listener: (View, Subscription) -> Unit) =
        apply { clickListeners.put(targetClickViewId, listener) }

    // The argument is ignored; a fixed variable id is always used
    override fun setPositionVariableId(positionVariableId: Int) =
        apply { this.positionVariableId = 194 }

    override fun setHandler(handler: (Subscription) -> Boolean): ItemBinding.Builder<Subscription> =
        throw NullPointerException()
}
