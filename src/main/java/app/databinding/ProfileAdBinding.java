/*
 * Shows a profile screen's selected ad in an AdWebView. executeBindings follows the fragment to
 * its ProfileViewModel and then to the selected-ad LiveData, and loads the current value into the
 * web view. Bit 0x1 means the ad value changed, 0x2 means the fragment was set, and 0x4 means a
 * full rebind. setVariable and onFieldChange set these bits, and executeBindings clears them under
 * the lock before applying anything.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import ads.WebViewAdContent;
import profile.ProfileViewModel;
import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ProfileAdBinding extends ActionBaseBinding {
   public long dirtyFlags = -1L;
   public final FrameLayout frameLayout;

   public ProfileAdBinding(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
      this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
   }

   private ProfileAdBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
      // The 1 reserves one observed local field, used for the selected-ad LiveData.
      super(bindingComponent, root, 1, (AdWebView) bindings[1]);
      this.frameLayout = (FrameLayout) bindings[0];
      this.frameLayout.setTag(null);
      ((AdWebView) this.itemValue).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ProfileFragment fragment = (ProfileFragment) this.fragment;
      // If any link from fragment to view model to LiveData is null, ad stays null, and that null
      // is still passed to loadWebContent.
      WebViewAdContent.WebViewAd ad = null;
      long adDirtyFlags = dirtyFlags & 7L;
      if (adDirtyFlags != 0L) {
         LiveData selectedAd = null;
         ProfileViewModel profileViewModel = null;
         if (fragment != null) {
            profileViewModel = fragment.getProfileViewModel();
         }

         if (profileViewModel != null) {
            selectedAd = profileViewModel.getSelectedAd();
         }

         // Registered again on each ad pass, so the observed LiveData follows the current
         // fragment's view model; its value changes then come back through onFieldChange as bit
         // 0x1.
         this.updateLiveDataRegistration(0, selectedAd);
         if (selectedAd != null) {
            ad = (WebViewAdContent.WebViewAd) selectedAd.getValue();
         }
      }

      // Flag 4 is only set by a full invalidation.
      if ((dirtyFlags & 4L) != 0L) {
         ViewExtensionsKt.setTransparentBackground((AdWebView) this.itemValue);
      }

      if (adDirtyFlags != 0L) {
         ViewExtensionsKt.loadWebContent((AdWebView) this.itemValue, ad);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 4 also lies inside the ad mask 7, so the first pass both styles the web view and
         // loads the ad.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      androidx.lifecycle.MutableLiveData selectedAd = (androidx.lifecycle.MutableLiveData) object;
      // Only a change of the whole value marks the ad dirty.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (61 == variableId) {
         // Cast to ProfileFragment, so any other type throws a ClassCastException. Bit 2 makes the
         // next pass look up the ad through the new fragment.
         this.fragment = (ProfileFragment) variable;
         synchronized (this) {
            this.dirtyFlags |= 2L;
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
