/*
 * Binds a basketball team screen. A SwipeRefreshLayout's spinner follows the view model's loading
 * state, and a RecyclerView is fed the view model's items and an adapter config taken from the
 * fragment. Dirty bits are 1 for the state LiveData, 2 for the items LiveData, 4 for the fragment
 * variable and 8 for a full invalidate. setVariable and the observers set bits and request a
 * rebind, and executeBindings recomputes each value only when its mask is hit. A pull to refresh
 * calls onRefresh, which turns the repository cache off and reloads the basketball table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ajansnaber.goztepe.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.binding.BindingConfig;
import app.callback.OnRefreshCallback;
import app.match.BasketballHomeViewModel;
import app.state.LoadingState;
import app.state.ViewState;
import se.velrivik.pitch.ui.fragment.team.BasketballTeamFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class TeamFragmentBinding extends TeamTabsBinding implements OnRefreshCallback.Listener {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final SwipeRefreshLayout refreshLayout;
   public final OnRefreshCallback refreshListener;

   static {
      sViewsWithIds.put(R.id.playerGenders, 2);
   }

   public TeamFragmentBinding(View root, DataBindingComponent bindingComponent) {
      // Three slots: index 0 is the SwipeRefreshLayout root, 1 is the tagged RecyclerView and 2 is
      // the TabLayout found by id.
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private TeamFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, root, (TabLayout)bindings[2], (RecyclerView)bindings[1]);
      this.refreshLayout = (SwipeRefreshLayout)bindings[0];
      this.refreshLayout.setTag(null);
      this.list.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Attached to the refresh layout on the initial bind, it delivers pulls to onRefresh.
      this.refreshListener = new OnRefreshCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BasketballTeamFragment teamViewModel = this.teamViewModel;
      boolean refreshing;
      ArrayList items;
      BindingConfig adapter;
      if((15L & flags) != 0L) {
         BasketballHomeViewModel viewModel;
         if(teamViewModel != null) {
            // A null fragment gives a null view model, which leaves every value below null or
            // false.
            viewModel = teamViewModel.getViewModel();
         } else {
            viewModel = null;
         }

         // Mask 13 (bits 1, 4, 8) makes the refresh spinner follow the state LiveData.
         if((flags & 13L) != 0L) {
            LiveData state;
            if(viewModel != null) {
               state = viewModel.state;
            } else {
               state = null;
            }

            this.updateLiveDataRegistration(0, state);
            // Only a LoadingState value shows the spinner; any other state, a null value or a null
            // LiveData gives false.
            refreshing = (state != null ? (ViewState)state.getValue() : null) instanceof LoadingState;
         } else {
            refreshing = false;
         }

         // Mask 14 (bits 2, 4, 8) covers the list items, observed through slot 1.
         if((flags & 14L) != 0L) {
            LiveData itemsData;
            if(viewModel != null) {
               itemsData = viewModel.items;
            } else {
               itemsData = null;
            }

            this.updateLiveDataRegistration(1, itemsData);
            if(itemsData != null) {
               items = (ArrayList)itemsData.getValue();
            } else {
               items = null;
            }
         } else {
            items = null;
         }

         // The adapter config is read without an observer, so it refreshes only on a new fragment
         // or a full invalidate (mask 12).
         adapter = (flags & 12L) != 0L && teamViewModel != null ? (BindingConfig)teamViewModel.getAdapter().getValue() : null;
      } else {
         adapter = null;
         items = null;
         refreshing = false;
      }

      if((13L & flags) != 0L) {
         ViewExtensionsKt.setRefreshingState(this.refreshLayout, refreshing);
      }

      // The refresh listener and the fixed-size setting never change, so they are applied only on
      // a full rebind.
      if((8L & flags) != 0L) {
         ViewExtensionsKt.setRefreshListener(this.refreshLayout, this.refreshListener);
         this.list.setHasFixedSize(false);
      }

      if((14L & flags) != 0L) {
         ViewExtensionsKt.setListItems(this.list, items);
      }

      if((flags & 12L) != 0L) {
         ViewExtensionsKt.setRecyclerItems(this.list, adapter, null);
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
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return false;
         }

         LiveData items = (LiveData)object;
         // Slot 1 (items) is routed to onViewModelChanged.
         return this.onViewModelChanged(fieldId);
      }

      LiveData state = (LiveData)object;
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
      if(61 == variableId) {
         this.teamViewModel = (BasketballTeamFragment)variable;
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

   public final boolean onViewModelChanged(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            // Bit 2 makes the next pass re-read items and call setListItems.
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void onRefresh() {
      BasketballTeamFragment teamViewModel = this.teamViewModel;
      boolean hasTeamViewModel = teamViewModel != null;
      // With no fragment bound, a pull triggers no reload.
      if(hasTeamViewModel) {
         BasketballHomeViewModel viewModel = teamViewModel.getViewModel();
         // Caching is switched off before the reload, so loadBasketballTable runs with it
         // disabled.
         viewModel.matchRepository.setUseCache(false);
         viewModel.loadBasketballTable();
      }
   }
}
