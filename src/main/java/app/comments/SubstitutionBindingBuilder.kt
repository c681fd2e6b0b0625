/*
 * Collects settings for SubstitutionModel rows drawn with item_match_lineup_substitution_away and
 * freezes them into an ItemBinding in build. Setters return the builder for chaining, except
 * setHandler, which throws. The handler therefore stays acceptAllSubstitutions, and canHandle
 * reduces to a type check. build copies the extras and click listeners, so setter calls made
 * afterwards do not reach bindings already built.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.match.SubstitutionModel

internal class SubstitutionBindingBuilder : ItemBinding.Builder<SubstitutionModel> {
    private var lifecycleOwner: LifecycleOwner? = null

    private val extras = SparseArray<Any>()

    private var handler: (SubstitutionModel) -> Boolean = acceptAllSubstitutions

    private var itemVariableId = 0

    private var positionVariableId = 0

    private var itemCountVariableId = 0

    private val layoutResId = R.layout.item_match_lineup_substitution_away

    private val clickListeners = SparseArray<(View, SubstitutionModel) -> Unit>()

    /**
     * Private and never reassigned in this class, so every bind runs the empty callback.
     */
    private var bindingCallback = emptySubstitutionBinding

    override fun build(): ItemBinding<SubstitutionModel> = object : ItemBinding<SubstitutionModel> {
        override val layoutResId = this@SubstitutionBindingBuilder.layoutResId
        override val lifecycleOwner = this@SubstitutionBindingBuilder.lifecycleOwner
        // Cloned so that putExtra calls after build leave this binding's extras unchanged.
        override val extras = this@SubstitutionBindingBuilder.extras.clone()
        override val itemVariableId = this@SubstitutionBindingBuilder.itemVariableId
        override val positionVariableId = this@SubstitutionBindingBuilder.positionVariableId
        override val itemCountVariableId = this@SubstitutionBindingBuilder.itemCountVariableId
        private val handler = this@SubstitutionBindingBuilder.handler
        private val clickListeners = this@SubstitutionBindingBuilder.clickListeners.clone()
        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // Null or another type gives false, and any SubstitutionModel gives true because the
        // handler accepts everything.
        override fun canHandle(item: Any?) = item is SubstitutionModel && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            // The cast throws ClassCastException unless canHandle has already accepted the item.
            bindingCallback(binding, item as SubstitutionModel, position, count)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Keys come in ascending order, so a root listener under -1 is installed before
            // listeners for child ids.
            for (index in 0 until clickListeners.size()) {
                val key = clickListeners.keyAt(index)
                // A key other than -1 that the row layout lacks makes findViewById return null,
                // and the !! below throws NullPointerException.
                val listener = clickListeners.valueAt(index)
                // A key of -1 stands for the item's root view.
                val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                // Each call installs a new listener object, replacing any listener the target view
                // already had.
                target.setOnClickListener(SubstitutionClickListener(listener, item))
            }
        }
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<SubstitutionModel> = apply { extras.put(id, value) }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<SubstitutionModel> = apply { itemCountVariableId = 90 }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<SubstitutionModel> = apply { itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<SubstitutionModel> = apply { lifecycleOwner = owner }

    /**
     * put replaces by id, so registering id 5 twice keeps only the later listener.
     */
    override fun setOnItemClickListener(id: Int, listener: (View, SubstitutionModel) -> Unit): ItemBinding.Builder<SubstitutionModel> =
        apply { clickListeners.put(id, listener) }

    // The argument is ignored; a fixed binding variable id is used.
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<SubstitutionModel> = apply { positionVariableId = 194 }

    // Replacing the handler is not supported by this builder.
    override fun setHandler(handler: (SubstitutionModel) -> Boolean): ItemBinding.Builder<SubstitutionModel> {
        // Any call fails, so bindings from this builder always keep acceptAllSubstitutions.
        throw NullPointerException()
    }
}
