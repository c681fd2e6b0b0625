/*
 * Binds a count badge to a TabItem. The title goes to subtitleText, and the Integer held by the
 * TabItem's inner LiveData goes to topText as a string, with topText hidden when the count is
 * missing or zero. The inner LiveData is observed in slot 0, so a count change sets bit 1 and
 * reruns executeBindings without touching the title. setVariable, LiveData callbacks and
 * invalidateAll set bits in mDirtyFlags, and executeBindings consumes them.
 */
package app.databinding;

import se.velrivik.pitch.utils.TabItem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CountBadgeBinding extends DualTextBinding {
   /**
    * Pending bits: 1 means the inner LiveData changed, 2 countLiveData was set, and 4 full
    * invalidation. Bits 8 and 16 are set only on the local copy inside executeBindings.
    */
   public long mDirtyFlags;

   public CountBadgeBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
   }

   private CountBadgeBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(
         bindingComponent,
         view,
         (AppCompatTextView)bindings[2],
         (AppCompatTextView)bindings[1]
      );
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.topText.setTag(null);
      this.subtitleText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      TabItem countLiveData = this.countLiveData;
      Integer countLiveDataValue = null;
      // 7 covers all three external bits, since the count text depends on the TabItem, its
      // LiveData and invalidation alike.
      long countMask = dirtyFlags & 7L;
      int countIsNull;
      int count;
      String countLiveDataTitle;
      String countLiveDataValueToString;
      if (countMask != 0L) {
         // The title is read only for bits 2 or 4. A bare count change (bit 1) leaves it null, and
         // the subtitle block below is skipped in that case too.
         countLiveDataTitle = (dirtyFlags & 6L) != 0L && countLiveData != null ? countLiveData.title : null;
         LiveData valueLiveData;
         if (countLiveData != null) {
            valueLiveData = (LiveData)countLiveData.getValue();
         } else {
            valueLiveData = null;
         }

         // Registering on each pass follows the TabItem's current inner LiveData; null drops any
         // earlier observation.
         this.updateLiveDataRegistration(0, valueLiveData);
         if (valueLiveData != null) {
            countLiveDataValue = (Integer)valueLiveData.getValue();
         }

         if (countLiveDataValue == null) {
            countIsNull = 1;
         } else {
            countIsNull = 0;
         }

         // safeUnbox turns null into 0, so a missing count becomes the text 0 while the view is
         // hidden.
         count = ViewDataBinding.safeUnbox(countLiveDataValue);
         if (countMask != 0L) {
            if (countIsNull != 0) {
               // Bit 16 marks a null count and bit 8 a present one; they exist only in this local
               // copy and are used to choose the gone state below.
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         countLiveDataValueToString = String.valueOf(count);
      } else {
         countLiveDataValueToString = null;
         countLiveDataTitle = null;
         countIsNull = 0;
         count = 0;
      }

      // the count text is hidden when the value is missing or zero
      boolean topTextGone = (dirtyFlags & 8L) != 0L && count == 0;
      // Example: value 3 sets bit 8 with count 3, so topTextGone is false and the text is 3. Value
      // 0 sets bit 8 with count 0, so the view is gone. Null sets countIsNull, which forces gone.
      long topTextMask = dirtyFlags & 7L;
      if (topTextMask != 0L) {
         if (countIsNull != 0) {
            topTextGone = true;
         }
      } else {
         topTextGone = false;
      }

      if (topTextMask != 0L) {
         ViewExtensionsKt.setGoneState(this.topText, topTextGone);
         TextViewBindings.setTextIfChanged(this.topText, countLiveDataValueToString);
      }

      if ((dirtyFlags & 6L) != 0L) {
         TextViewBindings.setTextIfChanged(this.subtitleText, countLiveDataTitle);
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
         // Assigns 4 instead of OR-ing it in; 4 is in both the 7 and 6 masks, so the next pass
         // still redraws both texts.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
         case 0:
            return this.updateFieldCountLiveData((LiveData)object, fieldId);
         default:
            return false;
      }
   }

   /**
    * fieldId 0 is the LiveData's value change; other ids return false and cause no rebind.
    */
   private boolean updateFieldCountLiveData(LiveData object, int fieldId) {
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
   public final boolean setVariable(int variableId, Object value) {
      boolean variableSet;
      // 239 is the only variable this binding accepts; any other id returns false.
      if (239 == variableId) {
         this.countLiveData = (TabItem)value;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(239);
         this.requestRebind();
         variableSet = true;
      } else {
         variableSet = false;
      }

      return variableSet;
   }
}
