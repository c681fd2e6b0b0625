/*
 * Fluent builder that collects data binding settings for profile section rows and turns them into
 * an ItemBinding for Section items. Setters change the builder and return it for chaining. build()
 * then snapshots the ids, layout, lifecycle owner, handler and copies of the extras and click
 * listener arrays into an anonymous binding. That binding accepts only Section items that pass the
 * handler. It forwards bind calls to the binding action and wires each registered view id to a
 * listener that hands the row's item back. It supplies no diff callback.
 */
package app.profile

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment.Section

/**
 * The layout id is fixed per builder instance and handed unchanged to every built binding.
 */
internal class ProfileSectionBuilder(
    private val layoutResId: Int
) : ItemBinding.Builder<Section> {

    /**
     * Stays null unless setLifecycleOwner runs before build().
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Each of the three ids is 0 if its setter is never called before build().
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * Extra binding variables keyed by variable id. Values may be null.
     */
    private var extras = SparseArray<Any>()
    /**
     * The default accepts every Section, so canHandle matches all sections until setHandler
     * replaces it.
     */
    private var handler: Function1<Section, Boolean> = AcceptAllHandler
    /**
     * Click callbacks keyed by view id, where -1 means the row's root view. There is at most one
     * callback per id.
     */
    private var clickListeners = SparseArray<Function2<View, Section, Unit>>()
    /**
     * Built bindings read this through the builder at bind time rather than copying it in build().
     */
    private var bindingAction: Function4<ViewDataBinding, Section, Int, Int, Unit> = NoOpBindingAction

    /**
     * Builder changes made after this call don't reach the returned binding, except for the
     * binding action, which is still read from the builder.
     */
    override fun build(): ItemBinding<Section> {
        return object : ItemBinding<Section> {

            override val itemVariableId: Int = this@ProfileSectionBuilder.itemVariableId
            override val positionVariableId: Int = this@ProfileSectionBuilder.positionVariableId
            override val itemCountVariableId: Int = this@ProfileSectionBuilder.itemCountVariableId
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val layoutResId: Int = this@ProfileSectionBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@ProfileSectionBuilder.lifecycleOwner
            /**
             * The extras are cloned so that putExtra calls after build() leave this binding's
             * extras unchanged.
             */
            override val extras: SparseArray<Any> = this@ProfileSectionBuilder.extras.clone()
            private val handler: Function1<Section, Boolean> = this@ProfileSectionBuilder.handler
            private val clickListeners: SparseArray<Function2<View, Section, Unit>> =
                this@ProfileSectionBuilder.clickListeners.clone()

            /**
             * Non-Section input, null included, is rejected before the handler sees it.
             */
            override fun canHandle(o: Any?): Boolean {
                return if (o is Section) {
                        handler.invoke(o)
                } else {
                    false
                }
            }

            override fun onBindViewBinding(binding: ViewDataBinding,
                                           item: Any?,
                                           i: Int,
                                           i2: Int) {
                // Precondition: the item must be a Section, or this cast throws
                // ClassCastException.
                bindingAction.invoke(binding, item as Section, i, i2)
            }

            override fun setupClickListeners(view: View,
                                             item: Any?) {
                // Every registered id other than -1 must exist in the row's view, or the non-null
                // assertion throws. Each view gets its own SectionClickListener holding this row's
                // item.
                for (i in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(i)
                    val clickListener = clickListeners.valueAt(i)
                    // A key of -1 targets the item's root view
                    (if (key == -1) view else view.findViewById<View>(key)!!)
                        .setOnClickListener(SectionClickListener(clickListener, item))
                }
            }
        }
    }

    /**
     * Putting the same variable id again replaces the earlier value.
     */
    override fun putExtra(variableId: Int,
                          value: Any?): ItemBinding.Builder<Section> {
        extras.put(variableId, value)
        return this
    }

    /**
     * Only bindings built after this call use the new handler.
     */
    override fun setHandler(handler: Function1<Section, Boolean>): ItemBinding.Builder<Section> {
        this.handler = handler
        return this
    }

    // Always uses the fixed binding variable id, ignoring the argument
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Section> {
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Section> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Section> {
        lifecycleOwner = owner
        return this
    }

    /**
     * A repeated view id replaces the earlier callback. Pass -1 to target the row's root view.
     */
    override fun setOnItemClickListener(viewId: Int,
                                        p: Function2<View, Section, Unit>): ItemBinding.Builder<Section> {
        clickListeners.put(viewId, p)
        return this
    }

    // Always uses the fixed binding variable id, ignoring the argument
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Section> {
        positionVariableId = 194
        return this
    }

    /**
     * Default handler that accepts every section.
     */
    private object AcceptAllHandler : Function1<Section, Boolean> {

        override fun invoke(section: Section): Boolean {
            return true
        }
    }

    /**
     * Default binding action that leaves the binding untouched.
     */
    private object NoOpBindingAction : Function4<ViewDataBinding, Section, Int, Int, Unit> {

        override fun invoke(
            binding: ViewDataBinding,
            item: Section,
            index: Int,
            currentSize: Int
        ) {

        }
    }

    /**
     * The item is held untyped and cast to Section only on click, so a wrong item type fails when
     * tapped rather than when listeners are set up.
     */
    class SectionClickListener(
        private val listener: Function2<View, Section, Unit>,
        private val item: Any?
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            listener(view, item as Section)
        }
    }
}
