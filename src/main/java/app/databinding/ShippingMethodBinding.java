/*
 * Binds a ShippingSelector's shippingMethods list to a title and a RecyclerView, while a separate
 * ItemBinding decides how each method row is drawn. setVariable and setShippingMethods store the
 * inputs and set dirty bits, and onFieldChange reports changes to the list. executeBindings then
 * applies only the masks whose bits are pending.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import app.binding.ItemBinding;
import app.address.ShippingSelector;
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod;
import se.velrivik.pitch.utils.ObservableList;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ShippingMethodBinding extends ValueBinding {
    public final TextView titleView;
    public final RecyclerView methodsList;
    /**
     * Bits: 1 list contents changed, 2 selector variable, 4 item binding, 8 full rebind. The
     * constructor's invalidateAll replaces the -1 start with 8.
     */
    public long dirtyFlags = -1L;

    public ShippingMethodBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ShippingMethodBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, 1, bindingComponent);
        ((LinearLayout)bindings[0]).setTag(null);
        this.titleView = (TextView)bindings[1];
        this.titleView.setTag(null);
        this.methodsList = (RecyclerView)bindings[2];
        this.methodsList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ObservableList<ShippingMethod> methodsList0 = null;
        boolean titleVisible4 = false;
        long dirty = 0L;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean varShippingMethodEmpty10 = false;
        boolean varShippingMethodVisible12 = false;
        ItemBinding<ShippingMethod> varShippingMethodItemBinding14 = (ItemBinding)this.itemValue;
        ShippingSelector shippingSelector6 = (ShippingSelector)this.dataHolder;
        // Mask 11 = 8 | 2 | 1: a new selector, a list change or a full rebind recounts the list.
        if ((11L & dirty) != 0L) {
            if (shippingSelector6 != null) {
                methodsList0 = shippingSelector6.shippingMethods;
            }

            // Slot 0 watches the list so that later changes return through onFieldChange as bit 1.
            // A null selector registers null and counts as 0.
            this.updateRegistration(0, methodsList0);
            int count8 = methodsList0 != null ? methodsList0.size() : 0;
            varShippingMethodEmpty10 = count8 == 0;
            varShippingMethodVisible12 = count8 > 0;
        }

        if ((11L & dirty) != 0L) {
            // The title and the list receive opposite flags: with 0 methods the title gets false
            // and the list true, and with 3 methods the reverse.
            ViewExtensionsKt.setGoneState(this.titleView, varShippingMethodVisible12);
            ViewExtensionsKt.setGoneState(this.methodsList, varShippingMethodEmpty10);
            ViewExtensionsKt.setListItems(this.methodsList, methodsList0);
        }

        // Mask 12 = 8 | 4, so the row binding is reapplied only for a new ItemBinding or a full
        // rebind.
        if ((12L & dirty) != 0L) {
            ViewExtensionsKt.setItemBinding(this.methodsList, varShippingMethodItemBinding14);
        }

        // titleVisible4 is never reassigned, so a full rebind always passes false.
        if ((8L & dirty) != 0L) {
            this.methodsList.setHasFixedSize(titleVisible4);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    // Called when an observed field changes; marks the bindings that depend on it as dirty.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the methods list, is observed.
        if (localFieldId != 0) {
            return false;
        }

        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 42 replaces the selector and sets bit 2; id 43 goes through setShippingMethods; any
        // other id returns false.
        if (42 == variableId) {
            this.dataHolder = (ShippingSelector)variable;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(42);
            this.requestRebind();
        } else {
            if (43 != variableId) {
                return false;
            }

            this.setShippingMethods((ItemBinding)variable);
        }

        return true;
    }

    public final void setShippingMethods(ItemBinding<ShippingMethod> shippingMethods) {
        this.itemValue = shippingMethods;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(43);
        this.requestRebind();
    }
}
