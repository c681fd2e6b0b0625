/*
 * Binds a collect-ID scanned screen to its fragment. The fragment's tabItems LiveData drives a
 * TabLayout, and an image-URL ObservableList plus an item binding feed a ViewPager through
 * ViewExtensionsKt helpers. Dirty bits record what changed: 1 for tabItems, 2 for imageUrls, 4 for
 * the fragment variable and 8 for a full invalidate. setVariable and the observer callbacks set
 * bits and request a rebind. executeBindings then snapshots the bits and updates only the views
 * whose mask they hit, renewing the slot 0 (tabItems) and slot 1 (imageUrls) registrations as it
 * recomputes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.ajansnaber.goztepe.R;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;

import java.util.List;

import app.binding.ItemBinding;
import se.velrivik.pitch.ui.fragment.collectid.CollectIdScannedFragment;
import se.velrivik.pitch.utils.ObservableList;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CollectIdScannedBinding extends CollectIdTabsBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.spring_dots_indicator, 3);
      sViewsWithIds.put(R.id.vp_product, 4);
   }

   public CollectIdScannedBinding(View root, DataBindingComponent bindingComponent) {
      // Five slots: index 0 is the ScrollView root, 1 and 2 are the tagged ViewPager and
      // TabLayout, and 3 and 4 come from the ids registered in sViewsWithIds.
      this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   private CollectIdScannedBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, root, (ViewPager)bindings[1], (TabLayout)bindings[2], (ViewPager2)bindings[4]);
      PageIndicatorView pageIndicator = (PageIndicatorView)bindings[3];
      // Binding tags are cleared once the views are mapped, and the root is then tagged with this
      // binding so it can be found from the view.
      this.viewPager.setTag(null);
      ((ScrollView)bindings[0]).setTag(null);
      this.tabLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh bits
      // for the next pass instead of being lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      CollectIdScannedFragment fragment = this.fragment;
      ItemBinding tabItemBinding;
      List tabItems;
      boolean hideTabs;
      ObservableList<String> imageUrls;
      ItemBinding<String> pagerItemBinding;
      if((15L & flags) != 0L) {
         // Mask 13 (bits 1, 4, 8) makes the tabs recompute when tabItems changes, the fragment is
         // replaced or everything is invalidated.
         if((flags & 13L) != 0L) {
            LiveData tabItemsData;
            if(fragment != null) {
               tabItemsData = fragment.tabItems;
               // The item binder's current value is read without registering an observer, so a
               // change to it alone triggers no rebind.
               tabItemBinding = (ItemBinding)fragment.getItemBinder().getValue();
            } else {
               tabItemsData = null;
               tabItemBinding = null;
            }

            // Re-registering slot 0 moves the observer to the current fragment's tabItems, or
            // drops it when the fragment is null.
            this.updateLiveDataRegistration(0, tabItemsData);
            if(tabItemsData != null) {
               tabItems = (List)tabItemsData.getValue();
            } else {
               tabItems = null;
            }

            // tabs are hidden when there are fewer than two of them
            if((tabItems != null ? tabItems.size() : 0) < 2) {
               // Example: a null list counts as size 0 and a one-item list as size 1, so both hide
               // the tab layout, while two items show it.
               hideTabs = true;
            } else {
               hideTabs = false;
            }
         } else {
            tabItems = null;
            tabItemBinding = null;
            hideTabs = false;
         }

         // Mask 14 (bits 2, 4, 8) covers the image-URL list.
         if((flags & 14L) != 0L) {
            if(fragment != null) {
               imageUrls = fragment.imageUrls;
            } else {
               imageUrls = null;
            }

            this.updateRegistration(1, imageUrls);
         } else {
            imageUrls = null;
         }

         // The pager item binding uses mask 12 (bits 4, 8) and is not observed, so it refreshes
         // only on a new fragment or a full invalidate.
         if((flags & 12L) != 0L && fragment != null) {
            pagerItemBinding = fragment.adapter;
         } else {
            pagerItemBinding = null;
         }
      } else {
         tabItems = null;
         tabItemBinding = null;
         imageUrls = null;
         hideTabs = false;
         pagerItemBinding = null;
      }

      if((12L & flags) != 0L) {
         ViewExtensionsKt.setPagerItemBinding(this.viewPager, pagerItemBinding);
      }

      if((14L & flags) != 0L) {
         ViewExtensionsKt.setPagerList(this.viewPager, imageUrls);
      }

      if((flags & 13L) != 0L) {
         ViewExtensionsKt.setGoneState(this.tabLayout, hideTabs);
         ViewExtensionsKt.setTabItems(this.tabLayout, tabItems, tabItemBinding);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The flags are replaced, not ORed, with bit 8, which every mask in executeBindings
         // includes, so the next pass rebinds all views.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 1 (imageUrls) is routed to onFragmentChanged, and any other slot is ignored.
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return false;
         }

         ObservableList imageUrls = (ObservableList)object;
         return this.onFragmentChanged(fieldId);
      }

      androidx.lifecycle.MutableLiveData tabItems = (androidx.lifecycle.MutableLiveData)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Id 61 is the only variable accepted; it stores the fragment and sets bit 4, which lies in
      // all three masks.
      if(61 == variableId) {
         this.fragment = (CollectIdScannedFragment)variable;
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(61);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public final boolean onFragmentChanged(int fieldId) {
      // Sets bit 2, so the next pass re-reads imageUrls and updates the pager list.
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }
}
