/*
 * Gathers settings for Coach list items laid out with item_coach and turns them into an
 * ItemBinding through build(). Setters return the builder so calls chain. build() snapshots the
 * ids, lifecycle owner, extras and click listeners, so later builder changes do not reach bindings
 * already built. The result filters items in canHandle, binds through the builder's callback and
 * attaches the stored click listeners.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.Coach

class CoachItemBuilder2 : ItemBinding.Builder<Coach> {

    var lifecycleOwner: LifecycleOwner? = null
    var itemVariableId: Int = 0
    var positionVariableId: Int = 0
    var itemCountVariableId: Int = 0
    private val layoutResId: Int
    private val extras = SparseArray<Any>()
    /**
     * Checked in canHandle after the type test; the built binding copies this reference at build
     * time.
     */
    private var handlerPredicate: (Coach) -> Boolean = AcceptAllFilterB

    /**
     * Keyed by view id; View.NO_ID targets the item's root view rather than a child.
     */
    private val clickListeners = SparseArray<(View, Coach) -> Unit>()
    private var bindingCallback: (ViewDataBinding, Coach, Int, Int) -> Unit = NoOpCoachBindingCallback

    init {
        layoutResId = R.layout.item_coach
    }

    override fun build() =
        object : ItemBinding<Coach> {
            // Shallow copy, so listeners added to the builder after build() do not reach this
            // binding.
            private val clickListeners: SparseArray<(View, Coach) -> Unit> = this@CoachItemBuilder2.clickListeners.clone()
            override val itemVariableId: Int = this@CoachItemBuilder2.itemVariableId
            override val positionVariableId: Int = this@CoachItemBuilder2.positionVariableId
            override val itemCountVariableId: Int = this@CoachItemBuilder2.itemCountVariableId
            override val layoutResId: Int = this@CoachItemBuilder2.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@CoachItemBuilder2.lifecycleOwner
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            override val extras: SparseArray<Any> = this@CoachItemBuilder2.extras.clone()
            private val handlerPredicate =
                this@CoachItemBuilder2.handlerPredicate

            override fun canHandle(value: Any?): Boolean =
                value is Coach && handlerPredicate(value)

            // Reads bindingCallback from the builder at each bind rather than from a copy. The
            // cast throws ClassCastException for a non-Coach value, so call this only after
            // canHandle returned true.
            override fun onBindViewBinding(binding: ViewDataBinding, value: Any?, position: Int, count: Int) =
                this@CoachItemBuilder2.bindingCallback(binding, value as Coach, position, count)

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until this.clickListeners.size()) {
                    val viewId = this.clickListeners.keyAt(i)
                    val listener = this.clickListeners.valueAt(i)
                    // A child id missing from the layout makes findViewById return null and the !!
                    // below throw, so each registered id must exist in the item view.
                    val target = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                    target!!.setOnClickListener { listener(it, item as Coach) }
                }
            }
        }
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Coach> = apply { extras.put(key, value) }
    // Fixed binding variable id; the argument is ignored.
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Coach> = apply { itemCountVariableId = 90 }
    override fun setItemVariableId(id: Int): ItemBinding.Builder<Coach> = apply { itemVariableId = id }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Coach> = apply { this.lifecycleOwner = lifecycleOwner }
    /**
     * A second listener for the same view id replaces the first.
     */
    override fun setOnItemClickListener(viewId: Int, listener: (View, Coach) -> Unit): ItemBinding.Builder<Coach> = apply { clickListeners.put(viewId, listener) }
    // Fixed binding variable id; the argument is ignored.
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Coach> = apply { positionVariableId = 194 }
    override fun setHandler(predicate: (Coach) -> Boolean): ItemBinding.Builder<Coach> = throw NullPointerException()
}
