package se.velrivik.pitch.model.entities

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding

/**
 * Collects settings and turns them into an ItemBinding in build(). The builder can be reused after
 * build.
 */
class SettingItemBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<Setting> {
    private val clickListeners = SparseArray<(View, Setting) -> Unit>()
    /**
     * Default does nothing, so the layout gets only the variables set by id.
     */
    private var binder: (ViewDataBinding, item: Setting, position: Int, itemCount: Int) -> Unit = { _: ViewDataBinding, _: Setting, _: Int, _: Int -> }

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private val extras = SparseArray<Any>()
    /**
     * By default every Setting is accepted.
     */
    private var handler: (Setting) -> Boolean = { true }

    /**
     * Called when the binding is bound.
     *
     * @param binder the callback to be called
     */
    fun onBindViewBinding(binder: (binder: ViewDataBinding, item: Setting, position: Int, itemCount: Int) -> Unit): ItemBinding.Builder<Setting> {
        this.binder = binder
        return this
    }


    /**
     * A second call with the same id replaces the earlier value, and null is stored as given.
     */
    override fun putExtra(bindingVariableId: Int, value: Any?): ItemBinding.Builder<Setting> {
        extras.put(bindingVariableId, value)
        return this
    }

    /**
     * Sets a diff callback for this binding.
     *
     * @param callback the diff callback
     */
    fun setDiffCallback(callback: DiffUtil.ItemCallback<*>): ItemBinding.Builder<Setting> {
        diffCallback = callback
        return this
    }

    /**
     * Sets a handler used to select correct item binding.
     *
     * @param handler the custom handler used to check if given item should be handled
     * by this binding.
     */
    override fun setHandler(handler: (Setting) -> Boolean): ItemBinding.Builder<Setting> {
        this.handler = handler
        return this
    }


    /**
     * Sets the item count variable id.
     *
     * @param variableId the item count variable id
     */
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Setting> {
        this.itemCountVariableId = variableId
        return this
    }

    /**
     * Sets the item variable id.
     *
     * @param variableId the item variable id
     */
    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Setting> {
        this.itemVariableId = variableId
        return this
    }

    /**
     * Sets the lifecycle owner of the binding.
     *
     * @param lifecycleOwner the lifecycle owner
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Setting> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Sets a click listener for this binding.
     *
     * @param viewId the view id of the clicked view. If -1 is used then the root view is used
     * @param onClick an callback which is called when the view is clicked
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, item: Setting) -> Unit): ItemBinding.Builder<Setting> {
        // One listener per view id; registering the same id again replaces the earlier listener.
        clickListeners.put(viewId, onClick)
        return this
    }

    /**
     * Sets the position variable.
     *
     * @param variableId The BR id of the position.
     */
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Setting> {
        this.positionVariableId = variableId
        return this
    }

    /**
     * Listeners, extras, ids and handler are copied now. Later builder calls leave this binding
     * untouched, but the cloned SparseArrays still share their values.
     */
    override fun build(): ItemBinding<Setting> {
        return object : ItemBinding<Setting> {

            private val clickListeners = this@SettingItemBindingBuilder.clickListeners.clone()

            override val itemVariableId = this@SettingItemBindingBuilder.itemVariableId

            override val positionVariableId = this@SettingItemBindingBuilder.positionVariableId

            override val itemCountVariableId: Int = this@SettingItemBindingBuilder.itemCountVariableId
            override val layoutResId = this@SettingItemBindingBuilder.layoutResId
            override val lifecycleOwner = this@SettingItemBindingBuilder.lifecycleOwner
            override val extras = this@SettingItemBindingBuilder.extras.clone()
            /**
             * Captured at build, like binder. A later onBindViewBinding on the builder therefore
             * leaves bindings already built untouched.
             */
            val handler: (Setting) -> Boolean = this@SettingItemBindingBuilder.handler
            private val binder: (ViewDataBinding, Setting, Int, Int) -> Unit = this@SettingItemBindingBuilder.binder
            override val diffCallback = this@SettingItemBindingBuilder.diffCallback

            override fun canHandle(item: Any?): Boolean {
                // Items that are not a Setting are rejected before the handler runs.
                return item is Setting && handler(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The item must pass canHandle first, since a null or non-Setting item makes the
                // cast throw.
                return binder(binding, item as Setting, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val clickListeners = this.clickListeners
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // -1 targets the row's root view; any other id is looked up beneath it.
                    val targetView: View = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    // The listener gets targetView rather than the click argument. Two entries
                    // resolving to the same view leave only the one set later.
                    targetView.setOnClickListener { v -> listener(targetView, item as Setting) }
                }
            }
        }
    }

}
