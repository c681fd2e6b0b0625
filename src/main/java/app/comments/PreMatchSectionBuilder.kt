/*
 * Builds an ItemBinding that shows Wdl values with the pre-match section layout. Configuration is
 * held on the builder: binding ids, click listeners by view id, the lifecycle owner, extras, and a
 * public diffCallback that callers assign directly. build() copies the listener and extras arrays
 * and reads every other field once, so a diffCallback set after build() does not reach bindings
 * that already exist. The binding filters values in canHandle, casts them to Wdl to bind them, and
 * attaches one click listener per registered view.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.events.Wdl
import com.ajansnaber.goztepe.R

class PreMatchSectionBuilder : ItemBinding.Builder<Wdl> {
    private val clickListeners = SparseArray<(View, Wdl) -> Unit>()
    private var positionVariableId: Int = 0
    private val layoutResId = R.layout.item_match_result_pre_match_section
    private var lifecycleOwner: LifecycleOwner? = null
    private var filter: (Wdl) -> Boolean = PreMatchAcceptAll
    private var bindingHandler: (ViewDataBinding, Wdl, Int, Int) -> Unit = NoOpBindingHandler
    /**
     * Stays null unless a caller assigns it before build(); it is read only at build time.
     */
    var diffCallback: DiffUtil.ItemCallback<*>? = null
    private var itemCountVariableId: Int = 0
    private val extras = SparseArray<Any?>()
    private var itemVariableId: Int = 0

    // Uses a fixed binding variable id; the argument is ignored
    override fun setPositionVariableId(variableId: Int) = apply { this.positionVariableId = 194 }
    override fun setItemVariableId(variableId: Int) = apply { this.itemVariableId = variableId }

    // Uses a fixed binding variable id; the argument is ignored
    override fun setItemCountVariableId(variableId: Int) = apply { this.itemCountVariableId = 90 }
    override fun setOnItemClickListener(viewId: Int, listener: (View, Wdl) -> Unit) = apply {
        // A second listener for the same viewId replaces the first.
        clickListeners.put(viewId, listener)
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.lifecycleOwner = owner }

    // Not supported by this builder
    override fun setHandler(filter: (Wdl) -> Boolean): ItemBinding.Builder<Wdl> =
        throw NullPointerException()

    /**
     * A repeated key overwrites the earlier value; bindings already built keep their own copies.
     */
    override fun putExtra(key: Int, value: Any?) = apply { this.extras.put(key, value) }

    override fun build(): ItemBinding<Wdl> =
        object : ItemBinding<Wdl> {
            private val clickListeners = this@PreMatchSectionBuilder.clickListeners.clone()
            private val filter = this@PreMatchSectionBuilder.filter
            private val bindingHandler = this@PreMatchSectionBuilder.bindingHandler
            // Null and anything that is not a Wdl are rejected before the filter is called.
            override fun canHandle(value: Any?) = value is Wdl && filter(value)

            override val itemVariableId = this@PreMatchSectionBuilder.itemVariableId
            override val layoutResId = this@PreMatchSectionBuilder.layoutResId
            override val positionVariableId = this@PreMatchSectionBuilder.positionVariableId
            override val itemCountVariableId = this@PreMatchSectionBuilder.itemCountVariableId
            override val lifecycleOwner = this@PreMatchSectionBuilder.lifecycleOwner
            override val extras = this@PreMatchSectionBuilder.extras.clone()

            // The value must already have passed canHandle, otherwise the cast throws
            // ClassCastException.
            override fun onBindViewBinding(binding: ViewDataBinding, value: Any?, position: Int, itemCount: Int) =
                bindingHandler(binding, value as Wdl, position, itemCount)

            override fun setupClickListeners(view: View, value: Any?) {
                // Every registered view gets a new listener that holds this item, replacing any
                // click listener the view had.
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // -1 targets the item's root view
                    val targetView: View = if (viewId == -1) view else view.findViewById(viewId)!!
                    targetView.setOnClickListener(PreMatchSectionClickListener(listener, value))
                }
            }

            // Read once when the binding is created, so later assignments on the builder do not
            // reach it.
            override val diffCallback = this@PreMatchSectionBuilder.diffCallback
        }
}
