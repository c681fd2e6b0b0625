/*
 * Binds one shipping method row: the name and formatted price of a ShippingMethod, and a check box
 * that is checked when that method is the value of the shared selectedMethod LiveData. Tapping the
 * row or the box forces the box checked, and each check state change goes to selectionListener
 * with the method, if a listener is set. Dirty bits are 1 for the selection (setter or LiveData
 * change), 2 for the method, 4 for the listener and 8 for a full rebind. executeBindings applies
 * only the views whose mask those bits hit.
 */
package app.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding2.TextViewBindings
import app.callback.CheckedChangeCallback
import app.callback.ClickCallback
import app.chat.listeners.ParcelableListener
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class ShippingMethodItemBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : BaseBinding(bindingComponent, root, 1, bindings[1] as AppCompatCheckBox, bindings[2] as TextView, bindings[3] as TextView),
    ClickCallback.Listener, CheckedChangeCallback.Listener {

    /** The row's views and variables (item_delivery_method). */
    val cbShipping = bindings[1] as AppCompatCheckBox
    val shippingName = bindings[2] as TextView
    val price = bindings[3] as TextView
    var selectedMethod: androidx.lifecycle.MutableLiveData<*>? = null
    @JvmField var shippingMethod: ShippingMethod? = null
    @JvmField var selectionListener: ParcelableListener<ShippingMethod>? = null

    var mDirtyFlags: Long

    val container: RelativeLayout

    val mCallback2: ClickCallback
    val mCallback3: CheckedChangeCallback
    val mCallback4: ClickCallback

    init {
        this.mDirtyFlags = -1L

        this.cbShipping.setTag(null)

        this.shippingName.setTag(null)

        this.container = bindings[0] as RelativeLayout
        this.container.setTag(null)

        this.price.setTag(null)

        root.setTag(R.id.dataBinding, this)

        // Ids 1 and 2 reach onClick from the row and the box, and id 3 reaches onCheckedChanged.
        this.mCallback2 = ClickCallback(this, 1)
        this.mCallback3 = CheckedChangeCallback(this, 3)
        this.mCallback4 = ClickCallback(this, 2)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null as ViewDataBinding.IncludedLayouts?, null))

    override fun executeBindings() {
        var dirtyFlags: Long

        var flag = false
        var formatted: String? = null
        var methodName: String? = null

        synchronized(this) { dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L }
        // Identity decides the check state, so when the method is null and the selected value or
        // the LiveData itself is null, the box is checked.
        val getSelectedFulFillShippingMethod: LiveData<*>? = selectedMethod as androidx.lifecycle.MutableLiveData<*>?
        val shippingMethod = this.shippingMethod as ShippingMethod?
        if (0xbL and dirtyFlags != 0L) {
            // The check box reflects whether this item is the selected method instance.
            flag = shippingMethod === getSelectedFulFillShippingMethod?.value
            if (0xaL and dirtyFlags != 0L) {
                // Without a method the price still renders, formatted from 0.0f, while the name is
                // cleared.
                var cost = 0.0f
                if (shippingMethod != null) {
                    methodName = shippingMethod.name
                    cost = shippingMethod.price
                }
                formatted = this.price.resources.getString(R.string.price, cost)
            }
        }
        // Listeners are wired only on a full rebind.
        if (0x8L and dirtyFlags != 0L) {
            this.cbShipping.setOnClickListener(this.mCallback4)
            this.cbShipping.setOnCheckedChangeListener(this.mCallback3)
            this.container.setOnClickListener(this.mCallback2)
        }
        if (0xbL and dirtyFlags != 0L) {
            // Compared first because setting isChecked on a CompoundButton notifies its change
            // listener; a real selection change still reaches selectionListener, but a pass with
            // an unchanged state does not.
            if (this.cbShipping.isChecked != flag) {
                this.cbShipping.isChecked = flag
            }
        }
        if (0xaL and dirtyFlags != 0L) {
            TextViewBindings.setTextIfChanged(shippingName, methodName)
            TextViewBindings.setTextIfChanged(price, formatted)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) { return true } }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSelectedMethod(fieldId, obj as androidx.lifecycle.MutableLiveData<*>?)
            }
            else -> { return false }
        }
    }

    // Local field 0 is the LiveData holding the selected shipping method.
    private fun onChangeSelectedMethod(fieldId: Int, selected: LiveData<*>?): Boolean {
        // LiveData updates arrive with field id 0; returning true schedules a rebind that
        // recomputes the check state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }


    /**
     * The method and listener are read at call time, which is why bit 4 appears in no mask in
     * executeBindings; with no listener the change is dropped.
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        val fulfilmentOption = this.shippingMethod as ShippingMethod?
        val parcelableListener = this.selectionListener as ParcelableListener<ShippingMethod?>?
        if (parcelableListener != null) { parcelableListener.onParcelableResult(fulfilmentOption, isChecked) }
    }


    override fun onClick(sourceId: Int, listener: View?) {
        val checkBox: AppCompatCheckBox? = this.cbShipping
        when (sourceId) {
            // Both the row and the box only force the checked state on, so a tap never leaves the
            // box unchecked. On the box itself the platform toggles before the click listener
            // runs, so tapping a checked box reports false and then true.
            1 -> {
                val button = checkBox
                if (button != null) { button.isChecked = true }
            }
            2 -> {
                val checkBox2 = checkBox
                if (checkBox2 != null) { checkBox2.isChecked = true }
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var ret = true
        when (variableId) {
            213 -> {
                ret = true
                val selected = variable as androidx.lifecycle.MutableLiveData<*>?
                this.updateLiveDataRegistration(0, selected)
                this.selectedMethod = selected
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                }
                this.notifyPropertyChanged(213)
                this.requestRebind()
            }
            41 -> {
                ret = true
                this.setShippingMethod(variable as ShippingMethod?)
            }
            44 -> { ret = true
                this.setSelectionListener(variable as ParcelableListener<ShippingMethod>?)
            }
            else -> { ret = false }
        }
        return ret
    }


    /**
     * Marks bit 2, which refreshes both the check state and the name and price texts.
     */
    fun setShippingMethod(fulfilmentOption: ShippingMethod?) {
        this.shippingMethod = fulfilmentOption
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 2L }
        this.notifyPropertyChanged(41)
        this.requestRebind()
    }


    fun setSelectionListener(selectionListener: ParcelableListener<ShippingMethod>?) {
        this.selectionListener = selectionListener
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 4L }
        this.notifyPropertyChanged(44)
        this.requestRebind()
    }
}
