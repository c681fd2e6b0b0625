/*
 * Binds one district row: the district's name goes into nameView, and a tap on the row layout
 * passes that district to an ItemClickListener. setVariable and setDistrict store their values,
 * set a bit in mDirtyFlags (1 listener, 2 district, 4 full invalidate) and request a rebind.
 * executeBindings takes the bits and clears them under the lock, then updates only what those bits
 * cover. No LiveData is observed, so onFieldChange never reports a change.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.callback.GeneratedClickListener;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.response.shop.Address;

public final class DistrictItemBinding extends DistrictSelectBinding implements GeneratedClickListener.ClickCallback {

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView nameView;

    public final GeneratedClickListener clickHandler;

    /**
     * mapBindings expects 2 views and gets no id map: slot 0 is the row layout and slot 1 the name
     * text.
     */
    public DistrictItemBinding(View _root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Use ViewDataBinding's helper to extract direct children views infos
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 2, null, null));
    }

    private DistrictItemBinding(View _root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(_root, bindingComponent);
        // Initialisation
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        // Assign tag using constant
        _root.setTag(R.id.dataBinding, this);
        // Listeners
        this.clickHandler = new GeneratedClickListener(this, 1); // Listener ID
        // The flags become 4, so the first pass attaches the click handler and, through mask 6,
        // also binds the name.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // The listener is stored inline and sets bit 1. No mask in executeBindings tests bit 1,
        // because onClick reads the listener when the tap happens.
        if (129 == variableId) {
            this.clickListener = (ItemClickListener) object;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(129);
            requestRebind();
        } else if (46 == variableId) {
            setDistrict((Address.District) object);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Get the fields values
        Address.District localDistrict = district;
        // Mask 6 is district (2) or invalidate (4). Example: after setDistrict alone, the flags
        // are 2, so 2 & 6 = 2 and the name is bound again while the listener is not reattached; a
        // null district sets the text to null.
        long districtDirty = 0x6L & dirtyFlags;
        String nameViewDistrictName = districtDirty != 0L && localDistrict != null ? localDistrict.getName() : null;
        if ((dirtyFlags & 0x4L) != 0L) {
            // The handler is attached only on a full invalidate and stays in place across later
            // rebinds.
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if (districtDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.nameView, nameViewDistrictName);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both fields are read when the tap happens, so the listener receives whatever district is
        // bound at that moment, which may be null.
        ItemClickListener<Address.District> localClickListener = clickListener;
        Address.District localDistrict = district;
        boolean clickListenerJavaLangObjectNull = (localClickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            localClickListener.onItemClick(localDistrict);
        }
    }

    public final void setDistrict(Address.District value) {
        this.district = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
}
