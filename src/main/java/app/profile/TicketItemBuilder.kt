/*
 * Fluent builder that turns collected data binding settings into an ItemBinding for ticket detail
 * rows, always using the ticket_item_in_profile layout. Setters update the builder and return it.
 * build() copies the ids, layout, lifecycle owner, handler, extras and click listeners into an
 * anonymous binding, so later builder changes don't reach it. The binding accepts only
 * TicketDetailUiModel items, forwards bind calls to the binding action and attaches one click
 * listener per registered view id. The handler always stays the accept-all default, because
 * setHandler throws instead of storing one.
 */
package app.profile

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

internal class TicketItemBuilder : ItemBinding.Builder<TicketDetailUiModel> {

    /**
     * Null unless setLifecycleOwner runs before build().
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * The item id stays 0 if setItemVariableId is never called.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * Fixed for every instance. No setter changes the layout.
     */
    private val layoutResId: Int = R.layout.ticket_item_in_profile

    /**
     * Extra binding variables keyed by variable id. A repeated id overwrites the earlier value.
     */
    private var extras = SparseArray<Any>()
    /**
     * Never replaced, since setHandler throws, so built bindings accept every ticket model.
     */
    private var handler: Function1<TicketDetailUiModel, Boolean> = AcceptAllItemFilter
    /**
     * Callbacks keyed by view id, with -1 meaning the row's root view.
     */
    private var clickListeners = SparseArray<Function2<View, TicketDetailUiModel, Unit>>()
    /**
     * Read through the builder whenever a row binds, not copied at build time.
     */
    private var bindingAction: Function4<ViewDataBinding, TicketDetailUiModel, Int, Int, Unit> = NoOpTicketBindingAction

    /**
     * Each call makes a new binding with its own copies of the extras and listener arrays.
     */
    override fun build(): ItemBinding<TicketDetailUiModel> {
        return object : ItemBinding<TicketDetailUiModel> {

            override val itemVariableId: Int = this@TicketItemBuilder.itemVariableId

            override val positionVariableId: Int = this@TicketItemBuilder.positionVariableId

            override val itemCountVariableId: Int = this@TicketItemBuilder.itemCountVariableId

            override val layoutResId: Int = this@TicketItemBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@TicketItemBuilder.lifecycleOwner

            /**
             * Cloned so that later putExtra calls leave this binding's extras unchanged.
             */
            override val extras: SparseArray<Any> = this@TicketItemBuilder.extras.clone()

            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            private val handler: Function1<TicketDetailUiModel, Boolean> = this@TicketItemBuilder.handler

            private val clickListeners = this@TicketItemBuilder.clickListeners.clone()

            /**
             * Null and non-ticket objects return false before the handler runs.
             */
            override fun canHandle(o: Any?): Boolean {
                return if (o is TicketDetailUiModel) handler.invoke(o) else false
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, i: Int, i2: Int) {
                // Precondition: the item must be a TicketDetailUiModel, or the cast throws
                // ClassCastException.
                bindingAction.invoke(binding, item as TicketDetailUiModel, i, i2)
            }

            /**
             * Any registered id other than -1 must exist in the row's view, or the non-null
             * assertion throws.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // A key of -1 targets the item's root view
                    val targetView = if (key == -1) view else view.findViewById<View>(key)!!
                    targetView.setOnClickListener(TicketClickListener(listener, item))
                }
            }
        }
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<TicketDetailUiModel> {
        extras.put(variableId, value)
        return this
    }

    // A custom handler is not supported by this builder
    override fun setHandler(handler: Function1<TicketDetailUiModel, Boolean>): ItemBinding.Builder<TicketDetailUiModel> {
        // Any call throws NullPointerException, so callers must not set a handler on this builder.
        throw NullPointerException()
    }

    // Always uses the fixed binding variable id, ignoring the argument
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<TicketDetailUiModel> {
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<TicketDetailUiModel> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<TicketDetailUiModel> {
        lifecycleOwner = owner
        return this
    }

    /**
     * Registering the same view id twice keeps only the latest callback.
     */
    override fun setOnItemClickListener(viewId: Int, p: Function2<View, TicketDetailUiModel, Unit>): ItemBinding.Builder<TicketDetailUiModel> {
        clickListeners.put(viewId, p)
        return this
    }

    // Always uses the fixed binding variable id, ignoring the argument
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<TicketDetailUiModel> {
        positionVariableId = 194
        return this
    }

    /**
     * Casts the untyped item only when clicked, so a wrong type fails on tap rather than during
     * setup.
     */
    class TicketClickListener(
        private val listener: Function2<View, TicketDetailUiModel, Unit>,
        private val item: Any?
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            listener(view, item as TicketDetailUiModel)
        }
    }
}
