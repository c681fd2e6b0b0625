/*
 * Binds one address row of the picker. setVariable stores any of its four variables and calls
 * invalidateAll, and a change in the selected-address LiveData marks the row dirty through
 * onFieldChange. Each executeBindings pass rebinds every view: it registers that LiveData as field
 * 0 and checks the radio button when the row's address equals the selected one. It also fills the
 * name and the two-line details. The radio and edit buttons read the listeners and the address
 * only when their event fires.
 */
package bindings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chat.listeners.ItemClickListener;
import app.chat.listeners.ParcelableListener;
import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.model.entities.response.shop.Address;

/**
 * Binding of item_shop_address_selector, one address in the cart's address picker. Variables:
 * 3 the Address, 5 the listener told when its radio button is checked, 48 the edit listener, 211
 * the selected address (the radio button is checked while it equals this one).
 */
public class ItemShopAddressSelectorBindingImpl extends ViewDataBinding {
    private final RadioButton radioButton;
    private final TextView nameText;
    private final TextView detailsText;
    private final View editButton;
    private Address address;
    private ParcelableListener<?> selectListener;
    private ItemClickListener<Address> editListener;
    private LiveData<Address> selectedAddress;
    /**
     * Starts with all bits set; any value other than zero means a rebind is pending, and only the
     * bit 1 is used after that.
     */
    private long dirtyFlags = -1L;

    public ItemShopAddressSelectorBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemShopAddressSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        radioButton = (RadioButton) bindings[1];
        nameText = (TextView) bindings[2];
        detailsText = (TextView) bindings[3];
        editButton = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        radioButton.setTag(null);
        nameText.setTag(null);
        detailsText.setTag(null);
        editButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only a check is reported, never an uncheck, and the address passed is the one held when
        // the event fires, which may be null.
        radioButton.setOnCheckedChangeListener((button, checked) -> {
            if (checked && selectListener != null) selectListener.onParcelableResult(address, true);
        });
        editButton.setOnClickListener(view -> {
            // A tap does nothing until both an edit listener and an address are set.
            if (editListener != null && address != null) editListener.onItemClick(address);
        });
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 3) {
            address = (Address) variable;
        } else if (variableId == 5) {
            selectListener = (ParcelableListener<?>) variable;
        } else if (variableId == 48) {
            editListener = (ItemClickListener<Address>) variable;
        } else if (variableId == 211) {
            selectedAddress = (LiveData<Address>) variable;
        } else {
            return false;
        }
        // Every handled id leads to a full rebind, even when only a listener changed.
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Registering as field 0 makes later emissions of the LiveData come back through
        // onFieldChange; a null LiveData drops any earlier observer.
        updateLiveDataRegistration(0, selectedAddress);
        Address selected = selectedAddress != null ? selectedAddress.getValue() : null;
        // The row's address is compared with equals to the LiveData's value; with no address or no
        // selection the button stays unchecked. For example, if two rows hold A and B and the
        // LiveData emits B, both rows rebind and only B's button ends up checked.
        radioButton.setChecked(address != null && address.equals(selected));
        nameText.setText(address != null ? address.getFullName() : null);
        // The details are the street address and the district, city and country line, joined by a
        // newline.
        detailsText.setText(address != null ? address.getAddress() + "\n" + address.getDistrictCityCountryInfo() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true has the base class request the rebind, so this method only sets the flag.
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirtyFlags = 1L;
        }
        return true;
    }
}
