/*
 * Builds ItemBinding instances that bind SubstitutionModel items to the home-side substitution row
 * layout. Setters record configuration and return the builder for chaining, and build() copies the
 * current values into the binding it returns. Extras and click listeners are cloned, so later
 * builder calls leave an existing binding unchanged. The binding accepts only SubstitutionModel
 * items that pass the stored filter, forwards binding to the stored callback, and attaches the
 * registered click listeners to the row or its child views.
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

class SubstitutionItemBinder : ItemBinding.Builder<SubstitutionModel> {

    private var extras = SparseArray<Any?>()
    private var layoutResId = R.layout.item_match_lineup_substitution_home
    private var lifecycleOwner: LifecycleOwner? = null
    private var canHandleFilter: (SubstitutionModel) -> Boolean = AlwaysTrueFilter3
    /**
     * Map from view id to listener; -1 addresses the row root, and registering the same id again
     * overwrites the earlier listener.
     */
    private val clickListeners = SparseArray<(View, SubstitutionModel) -> Unit>()
    private var itemCountVariableId: Int = 0
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var bindingCallback: (ViewDataBinding, SubstitutionModel, Int, Int) -> Unit =
        GenericNoopBinding as (ViewDataBinding, SubstitutionModel, Int, Int) -> Unit

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<SubstitutionModel> {
        lifecycleOwner = owner
        return this
    }

    override fun setHandler(handler: (SubstitutionModel) -> Boolean): ItemBinding.Builder<SubstitutionModel> {
        throw NullPointerException()
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, SubstitutionModel) -> Unit
    ): ItemBinding.Builder<SubstitutionModel> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<SubstitutionModel> {
        extras.put(key, value)
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<SubstitutionModel> {
        itemVariableId = variableId
        return this
    }

    // Always uses the fixed binding variable id; the argument is ignored
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<SubstitutionModel> {
        positionVariableId = 194
        return this
    }

    // Always uses the fixed binding variable id; the argument is ignored
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<SubstitutionModel> {
        itemCountVariableId = 90
        return this
    }

    override fun build(): ItemBinding<SubstitutionModel> {
        return object : ItemBinding<SubstitutionModel> {
            /**
             * These values are fixed when build() runs; setters called afterwards affect only
             * later builds.
             */
            override val itemVariableId: Int = this@SubstitutionItemBinder.itemVariableId
            override val positionVariableId: Int = this@SubstitutionItemBinder.positionVariableId
            override val itemCountVariableId: Int = this@SubstitutionItemBinder.itemCountVariableId
            override val layoutResId: Int = this@SubstitutionItemBinder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@SubstitutionItemBinder.lifecycleOwner
            /**
             * Shallow copy: the array is new, but the stored values are shared with the builder.
             */
            override val extras: SparseArray<Any?> = this@SubstitutionItemBinder.extras.clone()
            private val canHandleFilter = this@SubstitutionItemBinder.canHandleFilter
            private val clickListeners = this@SubstitutionItemBinder.clickListeners.clone()

            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean {
                // Safe cast: null or any other type yields false before the filter runs, so the
                // filter only receives substitutions.
                val substitution = item as? SubstitutionModel ?: return false
                return canHandleFilter(substitution)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Reads the builder's current callback on each bind; the hard cast relies on
                // canHandle having matched this item, otherwise it throws ClassCastException.
                bindingCallback(binding, item as SubstitutionModel, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // Any id other than -1 must exist in the inflated row, or the !! throws
                    // NullPointerException when listeners are set up.
                    val targetView: View = if (id == -1) view else view.findViewById(id)!!
                    targetView.setOnClickListener {
                        // The item is captured at setup time, so each call must pass the item the
                        // row currently shows.
                        listener(it, item as SubstitutionModel)
                    }
                }
            }
        }
    }
}
