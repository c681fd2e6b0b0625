/*
 * Binds one row in a list of player-order options. The row shows its order's icon and title and
 * marks itself selected when the order equals the fragment's current order LiveData. The fragment
 * (host) and the row's PlayersOrder arrive through setVariable and setOrder, each setting a dirty
 * bit. executeBindings reads and clears those bits and updates only the affected views. Tapping
 * the row pushes its order into the view model, hides overlays and tracks two analytics events.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.ajansnaber.goztepe.R
import callbacks.ClickListener as ClickCallback
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.ui.fragment.SquadFragment
import se.velrivik.pitch.utils.setAnimatedDrawable
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setSelectedState
import app.binding2.TextViewBindings
import analytics.events.FilterSelectionEvent
import analytics.events.PlayerFilterOptionEvent
import analytics2.ViewEvent

/**
 * The superclass keeps the three mapped views as firstView, secondView and thirdView, taken from
 * slots 3, 1 and 2.
 */
class SquadOrderItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CommonViewsBinding(
    bindingComponent,
    view,
    1,
    bindings[3] as AppCompatImageView,
    bindings[1] as AppCompatImageView,
    bindings[2] as TextView
), ClickCallback.ClickHandler {

    /**
     * The bits are 0x1 order LiveData, 0x2 host, 0x4 item and 0x8 full rebind. invalidateAll in
     * init replaces the starting value with 0x8.
     */
    var dirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    /**
     * The source id 1 is passed back on click, but onClick does not branch on it.
     */
    val clickCallback = ClickCallback(this, 1)
    // The views and variables of the layout, under the names the bindings below read.
    val selectedIcon: View get() = firstView
    val orderIcon: View get() = secondView
    val titleText: View get() = thirdView as View
    var host: SquadFragment? = null
    var item: PlayersOrder? = null

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    )

    init {
        (selectedIcon as AppCompatImageView).tag = null
        (orderIcon as AppCompatImageView).tag = null
        (titleText as TextView).tag = null
        rootLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val fragment = host as SquadFragment?
        val order = item as PlayersOrder?
        var notSelected = false
        // 0xf covers all four bits, so any change re-reads the current order and recomputes
        // selection.
        val orderDirty = dirtyFlags and 0xfL
        val selected: Boolean
        val icon: Drawable?
        val title: CharSequence?
        if (orderDirty != 0L) {
            val viewModel = fragment?.viewModel
            val orderLiveData = viewModel?.orderLiveData
            updateLiveDataRegistration(0, orderLiveData)
            val currentOrder = orderLiveData?.value
            // Selection uses equals. With no host the current order is null, so the row counts as
            // selected only while its item is also null.
            selected = currentOrder == order
            if (currentOrder != order) {
                notSelected = true
            }
            // The icon and title are rebuilt only when the item (0x4) or a full rebind (0x8) is
            // dirty. A change in the current order alone leaves them null here, and the write
            // below is skipped, so the shown icon and title are kept.
            if ((dirtyFlags and 0xcL) != 0L && order != null) {
                icon = order.getIcon(root.context)
                title = order.getTitle(root.context)
            } else {
                icon = null
                title = null
            }
        } else {
            icon = null
            title = null
            selected = false
        }
        // Rows that are not selected hide the check icon, and the title's selected state mirrors
        // the same comparison.
        if (orderDirty != 0L) {
            (selectedIcon as AppCompatImageView).setGoneState(notSelected)
            (titleText as TextView).setSelectedState(selected, null, null)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            (orderIcon as AppCompatImageView).setAnimatedDrawable(icon)
            TextViewBindings.setText(titleText as TextView, title)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The click listener is attached only on a full rebind.
            rootLayout.setOnClickListener(clickCallback)
        }
    }

    /**
     * Only this binding's own flags are checked, because it has no child bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * 0x8 is part of every mask used in executeBindings, so the next pass rewrites all of the
     * views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only the order LiveData, registered as local id 0, is observed. Only fieldId 0 on it marks
     * 0x1.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        obj as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * With a host present, the row's item must be set. pendingRefresh becomes true only when the
     * chosen order differs from the subject's current value, yet the order is emitted either way.
     */
    override fun onClick(sourceId: Int, view: View) {
        val fragment = host as SquadFragment?
        val order = item as PlayersOrder?
        if (fragment != null) {
            val selectedOrder = order!!
            val viewModel = fragment.viewModel
            val orderSubject = viewModel.orderSubject
            viewModel.pendingRefresh = orderSubject.value != selectedOrder
            orderSubject.onNext(selectedOrder)
            fragment.hideOverlays()
            // Both events record the chosen order's name, and the filter event is tied to the
            // players view.
            val filterEvent = FilterSelectionEvent(ViewEvent.PlayersView.name, selectedOrder.name)
            filterEvent.track(androidx.activity.u.h)
            val optionEvent = PlayerFilterOptionEvent(selectedOrder.name)
            optionEvent.track(androidx.activity.u.h)
        }
    }

    /**
     * Id 61 sets the host and id 228 sets the item through setOrder. Any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (61 == variableId) {
            host = value as SquadFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            if (228 != variableId) {
                return false
            }
            setOrder(value as PlayersOrder?)
        }
        return true
    }

    /**
     * Stores the order, marks 0x4 so that the icon, title and selection are recomputed, and
     * requests a rebind.
     */
    fun setOrder(order: PlayersOrder?) {
        item = order
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(228)
        requestRebind()
    }
}
