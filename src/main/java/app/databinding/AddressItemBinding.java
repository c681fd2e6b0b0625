/*
 * Binds one address row to a store's shipping address. executeBindings reads the store's
 * shippingAddress LiveData, fills the name, phone, street and district texts, and switches two
 * pairs of views between an address-present and an address-missing state. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later uses those
 * bits to decide which views to touch. Clicks reach onClick through two ClickCallback objects.
 * Their ids select either the item listener, which receives the current address, or the
 * change-address handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.address.RemoteAddressStore;
import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ClickListener;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.utils.CallbackMutableLiveData;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AddressItemBinding extends ItemBaseBinding implements ClickCallback.Listener {
   /**
    * Maps the ids of views that have no binding expression but still need a slot to their indexes
    * in the 13-entry array that mapBindings returns; the constructor reads slots 9 to 12 from it.
    */
   public static final SparseIntArray sViewIdsToIndex = new SparseIntArray();
   /**
    * Bit set of pending work: 1 means the shippingAddress LiveData changed, 2 addressState was
    * set, 4 the item listener was set, 8 the change-address handler was set, and 16 full
    * invalidation. Every read and write happens under synchronized(this).
    */
   public long mDirtyFlags;
   public final TextView changeAddressText;
   public final LinearLayout addressContainer;
   public final ClickCallback changeAddressListener;
   public final ClickCallback itemClickListener2;

   static {
      sViewIdsToIndex.put(R.id.address_top_edge, 9);
      sViewIdsToIndex.put(R.id.address_title, 10);
      sViewIdsToIndex.put(R.id.address_add_change_barrier, 11);
      sViewIdsToIndex.put(R.id.address_bottom_edge, 12);
   }

   public AddressItemBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewIdsToIndex));
   }

   /**
    * Passes the views at fixed array indexes to ItemBaseBinding, clears their tags, registers this
    * object as the binding of the root view and creates both click callbacks before invalidateAll
    * schedules the first pass.
    */
   private AddressItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(
         bindingComponent,
         view,
         (Barrier)bindings[11],
         (View)bindings[12],
         (TextView)bindings[10],
         (View)bindings[9],
         (TextView)bindings[2],
         (TextView)bindings[1],
         (TextView)bindings[8],
         (TextView)bindings[5],
         (TextView)bindings[6],
         (TextView)bindings[7]
      );
      // The -1 is replaced right away by invalidateAll, which assigns 16 rather than OR-ing it in.
      this.mDirtyFlags = -1L;
      ((TextView)this.addressText).setTag(null);
      ((TextView)this.chooseAddressText).setTag(null);
      ((TextView)this.districtCityInfoText).setTag(null);
      this.fullNameText.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.changeAddressText = (TextView)bindings[3];
      this.changeAddressText.setTag(null);
      this.addressContainer = (LinearLayout)bindings[4];
      this.addressContainer.setTag(null);
      this.phoneText.setTag(null);
      this.streetText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Source ids 1 and 2 are the values onClick switches on.
      this.itemClickListener2 = new ClickCallback(this, 1);
      this.changeAddressListener = new ClickCallback(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0L;
      // Snapshot and clear under the lock, so a change that arrives while views are being updated
      // sets fresh bits and triggers another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RemoteAddressStore addressState = (RemoteAddressStore)this.addressState;
      boolean addressNonNull = false;
      String districtCityCountryInfo = null;
      // 19 is bits 1, 2 and 16, because the texts depend only on the LiveData value, the store
      // variable and full invalidation. Example: after setVariable(4) the flags are 2; 2 & 19 = 2,
      // so the texts are refreshed, while 2 & 16 = 0 leaves the click listeners alone.
      long addressMask = dirtyFlags & 19L;
      boolean addressNull;
      String mobilePhone;
      String streetAddress;
      String fullName;
      if (addressMask != 0L) {
         LiveData shippingAddress;
         if (addressState != null) {
            shippingAddress = addressState.shippingAddress;
         } else {
            shippingAddress = null;
         }

         // Registers slot 0 again on each pass so the binding observes the shippingAddress of
         // whichever store is current; a null store passes null and drops the earlier observation.
         // Later changes arrive through onFieldChange.
         this.updateLiveDataRegistration(0, shippingAddress);
         Address value;
         if (shippingAddress != null) {
            value = (Address)shippingAddress.getValue();
         } else {
            value = null;
         }

         // With no value every text receives null and addressNull is true; districtCityCountryInfo
         // keeps its initial null.
         addressNull = value == null;
         if (value != null) {
            addressNonNull = true;
         }

         if (value != null) {
            fullName = value.getFullName();
            mobilePhone = value.getMobilePhone();
            streetAddress = value.getAddress();
            districtCityCountryInfo = value.getDistrictCityCountryInfo();
         } else {
            fullName = null;
            mobilePhone = null;
            streetAddress = null;
         }
      } else {
         fullName = null;
         mobilePhone = null;
         streetAddress = null;
         // These values are never applied, because the update block below is guarded by the same
         // mask.
         addressNull = false;
      }

      if (addressMask != 0L) {
         // addressText and changeAddressText receive addressNonNull, while chooseAddressText and
         // addressContainer receive addressNull, so the two pairs always get opposite flags.
         ViewExtensionsKt.setGoneState((TextView)this.addressText, addressNonNull);
         ViewExtensionsKt.setGoneState((TextView)this.chooseAddressText, addressNull);
         TextViewBindings.setTextIfChanged((TextView)this.districtCityInfoText, districtCityCountryInfo);
         TextViewBindings.setTextIfChanged(this.fullNameText, fullName);
         ViewExtensionsKt.setGoneState(this.changeAddressText, addressNonNull);
         ViewExtensionsKt.setGoneState(this.addressContainer, addressNull);
         ViewExtensionsKt.setFormattedPhone(this.phoneText, mobilePhone);
         TextViewBindings.setTextIfChanged(this.streetText, streetAddress);
      }

      // Listeners are attached only on full invalidation. onClick reads the listener fields at
      // click time, so later setItemClickListener or setChangeAddressHandler calls take effect
      // without reattaching. addressText routes to source 2 and chooseAddressText to source 1.
      if ((dirtyFlags & 16L) != 0L) {
         ((TextView)this.addressText).setOnClickListener(this.changeAddressListener);
         ((TextView)this.chooseAddressText).setOnClickListener(this.itemClickListener2);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, so any pending bits are replaced by 16; 16 is in every mask,
         // so this pass still redraws everything.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
         case 0:
            return this.updateFieldState((CallbackMutableLiveData)object, fieldId);
         default:
            return false;
      }
   }

   private boolean updateFieldState(CallbackMutableLiveData object, int fieldId) {
      // fieldId 0 is the LiveData's own value change; setting bit 1 makes executeBindings read the
      // address again. Other ids are ignored.
      switch(fieldId) {
         case 0:
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         default:
            return false;
      }
   }

   @Override
   public final void onClick(int sourceId, View callbackArg0) {
      switch(sourceId) {
         // Item click: passes the current shippingAddress value, which may be null when the
         // LiveData holds none. Nothing happens unless both the listener and the store are set.
         case 1:
            RemoteAddressStore addressState = (RemoteAddressStore)this.addressState;
            ItemClickListener itemClickListener = (ItemClickListener)this.itemClickListener;
            if (itemClickListener != null && addressState != null) {
               LiveData shippingAddress = addressState.shippingAddress;
               if (shippingAddress != null) {
                  itemClickListener.onItemClick((Address)shippingAddress.getValue());
               }
            }
            break;
         // Change-address click: calls the handler with no arguments, if one is set.
         case 2:
            ClickListener changeAddressHandler = (ClickListener)this.changeAddressHandler;
            if (changeAddressHandler != null) {
               changeAddressHandler.onClick();
            }
            break;
         default:
            break;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Variable 4 is the address store. It is stored without a LiveData registration because
      // executeBindings registers the store's shippingAddress itself. Ids other than 4, 127 and
      // 117 return false, so the caller knows the variable does not belong to this layout.
      if (4 == variableId) {
         this.addressState = (RemoteAddressStore)value;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(4);
         this.requestRebind();
      } else if (127 == variableId) {
         this.setItemClickListener((ItemClickListener<Address>)value);
      } else {
         if (117 != variableId) {
            return false;
         }

         this.setChangeAddressHandler((ClickListener)value);
      }

      return true;
   }

   public final void setChangeAddressHandler(ClickListener changeAddressHandler) {
      this.changeAddressHandler = changeAddressHandler;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(117);
      this.requestRebind();
   }

   public final void setItemClickListener(ItemClickListener<Address> itemClickListener) {
      this.itemClickListener = itemClickListener;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(127);
      this.requestRebind();
   }
}
