/*
 * Binds a country row. The Country's emoji flag, name and dial code go into three text views; the
 * flag text is hidden unless a visible LiveData holds true, and the dial code text is hidden
 * unless an enabled LiveData holds true. Both LiveData variables are registered when set, in slots
 * 0 and 1, so their changes come back through onFieldChange as bits 1 and 2. Separate masks per
 * view group let executeBindings update only the views whose inputs changed. A click on the
 * container hands the current Country to the item listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.Country;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CountryItemBinding2 extends FlexibleBinding implements ClickCallback.Listener {
   /**
    * Pending bits: 1 means the visible LiveData changed or was replaced, 2 the enabled LiveData
    * changed or was replaced, 4 country was set, 8 the click listener was set, and 16 full
    * invalidation.
    */
   public long mDirtyFlags;
   public final LinearLayout container;
   public final TextView flagText;
   public final TextView nameText;
   public final TextView dialCodeText;
   public final ClickCallback itemClickListener2;
   // variables: the country, the row's visible and enabled flags, and the click listener
   public Object country;
   public Object visibleLiveData;
   public Object enabledLiveData;
   public Object itemClickListener;

   public CountryItemBinding2(View view, DataBindingComponent bindingComponent) {
      super(view, bindingComponent);
      this.mDirtyFlags = -1L;
      // Slots 0 to 3 hold the container and the three texts; no view-id map is passed.
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
      this.container = (LinearLayout)bindings[0];
      this.container.setTag(null);
      this.flagText = (TextView)bindings[1];
      this.flagText.setTag(null);
      this.nameText = (TextView)bindings[2];
      this.nameText.setTag(null);
      this.dialCodeText = (TextView)bindings[3];
      this.dialCodeText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // The callback's source id 1 is not checked, because onClick ignores the id.
      this.itemClickListener2 = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Country country = (Country)this.country;
      LiveData visibleLiveData = (androidx.lifecycle.MutableLiveData)this.visibleLiveData;
      LiveData enabledLiveData = (androidx.lifecycle.MutableLiveData)this.enabledLiveData;
      Boolean enabledLiveDataValue = null;
      // 20 is bits 4 and 16, 17 is bits 1 and 16, and 18 is bits 2 and 16, so each view group
      // reacts only to its own input plus full invalidation. Example: an enabled change sets 2; 2
      // & 20 = 0 and 2 & 17 = 0 but 2 & 18 = 2, so only the dial code visibility is recomputed.
      long countryMask = dirtyFlags & 20L;
      String countryEmojiFlag;
      String dialCodeText;
      String nameText;
      // A null country with bit 4 set sends null to all three texts.
      if (countryMask != 0L && country != null) {
         countryEmojiFlag = country.getEmojiFlag();
         dialCodeText = country.getDialCode();
         nameText = country.getName();
      } else {
         nameText = null;
         countryEmojiFlag = null;
         dialCodeText = null;
      }

      boolean dialCodeGone = false;
      long visibleMask = dirtyFlags & 17L;
      // flagGone is the negated LiveData value, with null or a missing LiveData unboxing to false
      // first. True gives not gone; false, null or no LiveData give gone.
      boolean flagGone = visibleMask != 0L
         ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(visibleLiveData != null ? (Boolean)visibleLiveData.getValue() : null)))
         : false;
      long enabledMask = dirtyFlags & 18L;
      if (enabledMask != 0L) {
         // The dial code follows the same rule: it stays visible only while the enabled LiveData
         // holds true.
         dialCodeGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(enabledLiveData != null ? (Boolean)enabledLiveData.getValue() : enabledLiveDataValue));
      }

      // The container listener is attached once, on full invalidation. onClick reads country and
      // itemClickListener at click time, so later changes need no reattachment.
      if ((dirtyFlags & 16L) != 0L) {
         this.container.setOnClickListener(this.itemClickListener2);
      }

      if (visibleMask != 0L) {
         ViewExtensionsKt.setGoneState(this.flagText, flagGone);
      }

      if (countryMask != 0L) {
         TextViewBindings.setTextIfChanged(this.flagText, countryEmojiFlag);
         TextViewBindings.setTextIfChanged(this.nameText, nameText);
         TextViewBindings.setTextIfChanged(this.dialCodeText, dialCodeText);
      }

      if (enabledMask != 0L) {
         ViewExtensionsKt.setGoneState(this.dialCodeText, dialCodeGone);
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
         // Assigning 16 drops pending bits, but 16 is in all three masks, so everything is
         // redrawn.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the visible LiveData and slot 1 the enabled LiveData, matching the registrations
      // in the setters; returning true triggers a rebind.
      switch(localFieldId) {
         case 0:
            return this.updateFieldVisibleLiveData((androidx.lifecycle.MutableLiveData)object, fieldId);
         case 1:
            androidx.lifecycle.MutableLiveData enabledLiveData = (androidx.lifecycle.MutableLiveData)object;
            return this.updateFieldEnabledLiveData(fieldId);
         default:
            return false;
      }
   }

   private boolean updateFieldVisibleLiveData(androidx.lifecycle.MutableLiveData object, int fieldId) {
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

   public final boolean updateFieldEnabledLiveData(int fieldId) {
      switch(fieldId) {
         case 0:
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               return true;
            }
         default:
            return false;
      }
   }

   @Override
   public final void onClick(int sourceId, View callbackArg0) {
      // Passes the current country, which may be null; without a listener the click does nothing.
      Country country = (Country)this.country;
      ItemClickListener itemClickListener = (ItemClickListener)this.itemClickListener;
      if (itemClickListener != null) {
         itemClickListener.onItemClick(country);
      }

   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Variable ids 87, 224, 129 and 226 select the country, the visible LiveData, the listener
      // and the enabled LiveData. The country is stored directly because nothing observes it.
      // Other ids return false.
      if (87 == variableId) {
         this.country = (Country)value;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(87);
         this.requestRebind();
      } else if (224 == variableId) {
         this.setVisibleLiveData((androidx.lifecycle.MutableLiveData<Boolean>)value);
      } else if (129 == variableId) {
         this.setItemClickListener((ItemClickListener<Country>)value);
      } else {
         if (226 != variableId) {
            return false;
         }

         this.setEnabledLiveData((androidx.lifecycle.MutableLiveData<Boolean>)value);
      }

      return true;
   }

   public final void setItemClickListener(ItemClickListener<Country> itemClickListener) {
      this.itemClickListener = itemClickListener;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(129);
      this.requestRebind();
   }

   public final void setVisibleLiveData(androidx.lifecycle.MutableLiveData<Boolean> visibleLiveData) {
      // Registering before storing makes the binding stop observing any earlier LiveData in slot 0
      // and start observing this one, so its later value changes set bit 1.
      this.updateLiveDataRegistration(0, visibleLiveData);
      this.visibleLiveData = visibleLiveData;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(224);
      this.requestRebind();
   }

   public final void setEnabledLiveData(androidx.lifecycle.MutableLiveData<Boolean> enabledLiveData) {
      // Slot 1 pairs with onFieldChange case 1 and bit 2.
      this.updateLiveDataRegistration(1, enabledLiveData);
      this.enabledLiveData = enabledLiveData;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(226);
      this.requestRebind();
   }
}
