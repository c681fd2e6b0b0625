/*
 * Binds one delivery-address row to an AddressSelectionStore kept in eighthView. It observes three
 * LiveData fields of that store, fills the text views from their values and toggles visibility of
 * the row, the city text and the address block. Setters and LiveData callbacks OR bits into
 * mDirtyFlags under the object lock and then request a rebind; executeBindings takes and clears
 * those bits and refreshes only the views whose mask is hit. Clicks go through one ClickCallback
 * into onClick, which hands the store's current delivery address to the ItemClickListener held in
 * viewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.address.AddressSelectionStore;
import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.utils.CallbackMutableLiveData;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AddressBinding extends BaseItemBinding implements ClickCallback.Listener {
    /**
     * Maps view ids to slots 8, 9 and 10 of the array built by mapBindings; these views are found
     * by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means deliveryAddress changed, 2 addressMissing changed, 4 sameAddress changed, 8 a
     * new store, 16 a new listener and 32 a full rebind; read and written only while holding the
     * lock on this.
     */
    public long mDirtyFlags;
    public final ConstraintLayout root;
    public final TextView cityText;
    public final LinearLayout addressLayout;
    /**
     * One callback with id 1, attached in executeBindings; it routes clicks back to onClick.
     */
    public final ClickCallback clickListener;

    static {
        sViewsWithIds.put(R.id.address_top_edge, 8);
        sViewsWithIds.put(R.id.address_title, 9);
        sViewsWithIds.put(R.id.address_bottom_edge, 10);
    }

    public AddressBinding(View root, DataBindingComponent bindingComponent) {
        // Walks the inflated layout into an 11-slot array, filling tagged views and the ids from
        // sViewsWithIds, before the private constructor picks views out of it.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AddressBinding(View root, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, root, (View) objects[10], (View) objects[8], (TextView) objects[1], (TextView) objects[7], (TextView) objects[4], (TextView) objects[5], (TextView) objects[6]);
        View bottomEdge = (View) objects[10];
        TextView titleView = (TextView) objects[9];
        this.mDirtyFlags = -1L;
        ((TextView) this.secondaryView).setTag(null);
        this.tertiaryView.setTag(null);
        this.quaternaryView.setTag(null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.cityText = (TextView) objects[2];
        this.cityText.setTag(null);
        this.addressLayout = (LinearLayout) objects[3];
        this.addressLayout.setTag(null);
        ((TextView) this.fifthView).setTag(null);
        ((TextView) this.seventhView).setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets DataBindingUtil.getBinding
        // return it later.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickCallback(this, 1);
        // Replaces the initial -1 with bit 32, which every mask in executeBindings contains, so
        // the first pass sets every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean sameAddress;
        boolean differentAddress;
        boolean addressMissing;
        String mobileNumber;
        String districCityCountry;
        String address;
        String name;
        long j;

        // Flags are copied and cleared in one locked step, so a setter that runs while views are
        // updated marks bits for the next pass instead of losing them.
        synchronized (this) {
            j = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddressSelectionStore addressStore = (AddressSelectionStore) eighthView;
        // 47 is 32|8|4|2|1, so any pending bit leads to a read from the store.
        if ((j & 47) != 0) {
            Address address3 = null;
            // 41 is 32|8|1: the address is re-read on a full rebind, a new store or a
            // deliveryAddress change; registering slot 0 routes later updates back through
            // onFieldChange.
            if ((j & 41) != 0) {
                LiveData addressLive = addressStore != null ? addressStore.deliveryAddress : null;
                updateLiveDataRegistration(0, addressLive);
                address3 = addressLive != null ? (Address) addressLive.getValue() : null;
            }

            // When the address was not re-read these stay null, but the text block below uses the
            // same mask 41 and does not run in that case.
            if (address3 != null) {
                name = address3.getFullName();
                mobileNumber = address3.getMobilePhone();
                address = address3.getAddress();
                districCityCountry = address3.getDistrictCityCountryInfo();
            } else {
                name = null;
                mobileNumber = null;
                address = null;
                districCityCountry = null;
            }
            // 42 is 32|8|2; a null store, LiveData or value unboxes to false.
            if ((j & 42) != 0) {
                LiveData addressMissingLive = addressStore != null ? addressStore.addressMissing : null;
                updateLiveDataRegistration(1, addressMissingLive);
                addressMissing = safeUnbox(addressMissingLive != null ? (Boolean) addressMissingLive.getValue() : null);
            } else {
                addressMissing = false;
            }

            // 44 is 32|8|4; differentAddress is the negation of sameAddress, so cityText and
            // addressLayout always receive opposite flags.
            if ((j & 44) != 0) {
                LiveData sameAddressLive = addressStore != null ? addressStore.sameAddress : null;
                updateLiveDataRegistration(2, sameAddressLive);
                sameAddress = safeUnbox(sameAddressLive != null ? (Boolean) sameAddressLive.getValue() : null);
                differentAddress = safeUnbox(Boolean.valueOf(!sameAddress));
            } else {
                sameAddress = false;
                differentAddress = false;
            }
        } else {
            name = null;
            districCityCountry = null;
            mobileNumber = null;
            address = null;
            addressMissing = false;
            sameAddress = false;
            differentAddress = false;
        }

        // The listener is attached only on a full rebind; onClick reads the store and the listener
        // when the click happens, so later setter calls need no reattachment.
        if ((32 & j) != 0) {
            ((TextView) this.secondaryView).setOnClickListener(this.clickListener);
        }
        if ((j & 41) != 0) {
            TextViewBindings.setTextIfChanged(this.tertiaryView, districCityCountry);
            TextViewBindings.setTextIfChanged(this.quaternaryView, name);
            ViewExtensionsKt.setFormattedPhone((TextView) this.fifthView, mobileNumber);
            TextViewBindings.setTextIfChanged((TextView) this.seventhView, address);
        }
        if ((42 & j) != 0) {
            ViewExtensionsKt.setGoneState(this.root, addressMissing);
        }
        if ((j & 44) != 0) {
            ViewExtensionsKt.setGoneState(this.cityText, differentAddress);
            ViewExtensionsKt.setGoneState(this.addressLayout, sameAddress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough because every mask in executeBindings includes it.
            this.mDirtyFlags = 32;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 sets bit 1, 1 sets
        // bit 2, 2 sets bit 4; only fieldId 0 marks a bit, and other values return false.
        switch (localFieldId) {
            case 0:
                CallbackMutableLiveData deliveryAddressLive = (CallbackMutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                LiveData addressMissingLive = (LiveData) object;
                return onChangeAddressMissing(fieldId);
            case 2:
                androidx.lifecycle.MutableLiveData sameAddressLive = (androidx.lifecycle.MutableLiveData) object;
                return onChangeSameAddress(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeSameAddress(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeAddressMissing(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onClick(int index, View view) {
        AddressSelectionStore addressStore = (AddressSelectionStore) this.eighthView;
        ItemClickListener itemClickListener = (ItemClickListener) this.viewModel;
        // Nothing is sent unless both listener and store are set; the address passed is null if
        // the LiveData holds no value yet.
        if (itemClickListener != null && addressStore != null) {
            LiveData deliveryAddress = addressStore.deliveryAddress;
            if (deliveryAddress != null) {
                itemClickListener.onItemClick((Address) deliveryAddress.getValue());
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 4 replaces the store and sets bit 8, which re-reads all three LiveData fields; id 127
        // goes to setClickListener; any other id returns false.
        if (4 == variableId) {
            this.eighthView = (AddressSelectionStore) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (127 != variableId) {
            return false;
        } else {
            setClickListener((ItemClickListener) obj);
        }
        return true;
    }

    /**
     * Bit 16 appears in no mask of executeBindings, because onClick reads viewModel at click time.
     */
    public final void setClickListener(ItemClickListener listener) {
        this.viewModel = listener;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
}
