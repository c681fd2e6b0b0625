/*
 * Shows a product's model, authentication line, description and owner line on four text views,
 * refreshed through Android data binding. mDirtyFlags records what changed: bit 1 for the shared
 * current-user LiveData, bit 2 for the fragment's description LiveData, bit 4 for a new fragment
 * and bit 8 for a full refresh. The change callbacks and setVariable only set bits and request a
 * rebind. executeBindings later takes and clears the bits under the lock and recomputes only the
 * texts those bits cover. Until a fragment is set, its args and description bind as null.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.collectid.CollectIdProductAboutFragmentArgs;
import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.collectid.CollectIdProduct;
import se.velrivik.pitch.ui.fragment.collectid.CollectIdProductAboutFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CollectIdProductAboutBinding extends CommonViewsBinding {
   /**
    * Starts with every bit set; the constructor's invalidateAll then replaces it with 8, so the
    * first executeBindings refreshes all texts.
    */
   public long mDirtyFlags = -1L;
   // The four texts under the names this binding reads (the shared base holds them as its second,
   // first, third and fourth view), and the bound fragment.
   public final View authenticatedOnTextView;
   public final View descriptionTextView;
   public final View modelTextView;
   public final View ownedByTextView;
   public Object mFragment;

   public CollectIdProductAboutBinding(View root, DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private CollectIdProductAboutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, root, (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[3]);
      this.authenticatedOnTextView = this.secondView;
      this.descriptionTextView = this.firstView;
      this.modelTextView = (View) this.thirdView;
      this.ownedByTextView = (View) this.fourthView;
      ((AppCompatTextView)this.authenticatedOnTextView).setTag(null);
      ((AppCompatTextView)this.descriptionTextView).setTag(null);
      ((AppCompatTextView)this.modelTextView).setTag(null);
      ((AppCompatTextView)this.ownedByTextView).setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Storing the binding under R.id.dataBinding lets data binding find this instance again from
      // its root view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Called for LiveData slot 1; only fieldId 0, a change of the whole value, marks bit 2, which
    * re-reads just the description.
    */
   public final boolean onChangeFragmentDescriptionText(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   /**
    * Slot 0 follows the same rule, marking bit 1 so that only the owner text is rebuilt.
    */
   private boolean onChangeCurrentUser(LiveData currentUser, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copying and zeroing the flags in one locked step means a change arriving mid-bind sets
      // fresh bits and schedules another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CollectIdProductAboutFragment fragment = (CollectIdProductAboutFragment)this.mFragment;
      boolean descriptionMissing = true;
      // 9 is bits 1 and 8: the owner text is rebuilt when the user changed or on a full refresh.
      long userDirty = 9L & dirtyFlags;
      String ownedByText;
      if(userDirty != 0L) {
         // Slot 0 follows the shared CurrentUser.currentUserFlow, not anything held by the fragment.
         LiveData userLiveData = CurrentUser.currentUserFlow;
         // Registering slot 0 on each pass keeps the binding observing the flow; its later changes
         // come back through onChangeCurrentUser.
         this.updateLiveDataRegistration(0, userLiveData);
         User user;
         if(userLiveData != null) {
            user = (User)userLiveData.getValue();
         } else {
            user = null;
         }

         String fullName = user != null ? user.getFullName() : null;
         // The string is formatted even when there is no user, with a null name as the argument.
         ownedByText = ((AppCompatTextView)this.ownedByTextView).getResources().getString(R.string.collect_id_owned_by, fullName);
      } else {
         ownedByText = null;
      }

      // 0xe is bits 2, 4 and 8. The inner 0xc test (bits 4 and 8) limits the args-derived texts to
      // a new fragment or a full refresh, so a bare description change (bit 2) skips them.
      long fragmentDirty = 0xeL & dirtyFlags;
      String model;
      boolean authenticatedOnMissing;
      Spanned description;
      String authenticatedOnText;
      if(fragmentDirty != 0L) {
         if((dirtyFlags & 0xcL) != 0L) {
            CollectIdProductAboutFragmentArgs args;
            if(fragment != null) {
               args = fragment.getArgsLazy();
            } else {
               args = null;
            }

            CollectIdProduct product;
            String authenticatedOn;
            if(args != null) {
               product = args.getCollectIdProduct();
               authenticatedOn = args.getVerificationDate();
            } else {
               authenticatedOn = null;
               product = null;
            }

            model = product != null ? product.getModel() : null;
            // The verification date comes as the backend's time (2025-04-20T12:00:00Z) and shows as a date in words
            java.util.Date authenticatedOnDate = se.velrivik.pitch.utils.JsonConverter.Companion.parseDate(authenticatedOn);
            // A date that parses is shown in the device's long date format; otherwise the raw
            // string is passed through unchanged.
            authenticatedOnText = ((AppCompatTextView)this.authenticatedOnTextView).getResources().getString(R.string.collect_id_authenticated_on,
                    authenticatedOnDate != null ? java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG).format(authenticatedOnDate) : authenticatedOn);
            // This flag is true only when there is no verification date at all, not when it merely
            // fails to parse.
            authenticatedOnMissing = authenticatedOn == null;
         } else {
            authenticatedOnText = null;
            authenticatedOnMissing = false;
            model = null;
         }

         LiveData descriptionData;
         if(fragment != null) {
            descriptionData = fragment.descriptionText;
         } else {
            descriptionData = null;
         }

         // Slot 1 is re-pointed at the current fragment's descriptionText; with no fragment, null
         // is passed and nothing is observed there.
         this.updateLiveDataRegistration(1, descriptionData);
         if(descriptionData != null) {
            description = (Spanned)descriptionData.getValue();
         } else {
            description = null;
         }

         // descriptionMissing starts true and is cleared only here, so a null description value
         // passes true to setVisibilityAnimated.
         if(description != null) {
            descriptionMissing = false;
         }
      } else {
         // These defaults serve a pass where only the user changed; none of them is applied,
         // because the view updates below test the same bits.
         description = null;
         authenticatedOnMissing = false;
         descriptionMissing = false;
         authenticatedOnText = null;
         model = null;
      }

      if((dirtyFlags & 0xcL) != 0L) {
         TextViewBindings.setText((AppCompatTextView)this.authenticatedOnTextView, authenticatedOnText);
         ViewExtensionsKt.setVisibilityAnimated((AppCompatTextView)this.authenticatedOnTextView, authenticatedOnMissing, false);
         TextViewBindings.setText((AppCompatTextView)this.modelTextView, model);
      }

      if(fragmentDirty != 0L) {
         TextViewBindings.setText((AppCompatTextView)this.descriptionTextView, description);
         ViewExtensionsKt.setVisibilityAnimated((AppCompatTextView)this.descriptionTextView, descriptionMissing, false);
      }

      if(userDirty != 0L) {
         TextViewBindings.setText((AppCompatTextView)this.ownedByTextView, ownedByText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      // Assigning rather than OR-ing is enough: bit 8 lies in every mask executeBindings tests (9,
      // 0xe and 0xc).
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeCurrentUser((LiveData)object, fieldId);
      case 1:
         androidx.lifecycle.MutableLiveData descriptionText = (androidx.lifecycle.MutableLiveData)object;
         return this.onChangeFragmentDescriptionText(fieldId);
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 61, the fragment, is accepted; any other id returns false and leaves the
      // flags unchanged.
      if(61 == variableId) {
         this.mFragment = (CollectIdProductAboutFragment)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(61);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
