/*
 * Binds a ProfileFragment to a profile layout with a title and a RecyclerView of cashless cards.
 * Setting the fragment marks bit 2, a change in the view model's cards LiveData marks bit 1
 * through onFieldChange, and invalidateAll marks bit 4. executeBindings snapshots and clears these
 * bits, rebinds the list's item binding, scroll listener and items, and wires the title's click
 * listener only on a full invalidation. A title click goes through GeneratedClickListener to
 * onClick, which opens the add-card dialog when a fragment is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.callback.GeneratedClickListener;
import app.cashless.CashlessCardsViewModel;
import cards.CardSelectionListener;

import com.ajansnaber.goztepe.R;

import java.util.List;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ProfileBinding3 extends ProfileFragmentBinding5 implements GeneratedClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The toolbar holder has no binding tag, so it is found by id and stored at index 3 of the
    // four-slot bindings array.
    sViewsWithIds.put(R.id.holder_toolbar, 3);
  }
  // views
  public final RecyclerView list;

  public final TextView title;
  // listeners
  public final GeneratedClickListener listener;

  public long dirtyFlags = -1L;

  public ProfileBinding3(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProfileBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Index 0 is the root ConstraintLayout, 1 the title and 2 the list; each tag is cleared after
    // data binding has used it to find the view.
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.list = (RecyclerView) bindings[2];
    this.list.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    listener = new GeneratedClickListener(this, 1);
    // Called after the fields are assigned, setting bit 4 so the first executeBindings runs every
    // branch, including the click wiring.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Only variable id 61 belongs to this layout; other ids return false.
    if (61 == variableId) {
      setProfileFragment((ProfileFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setProfileFragment(ProfileFragment profileFragment) {
    this.profileFragment = profileFragment;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  // Marks the bindings dirty when the observed cashless cards change.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the cards LiveData registered in executeBindings; any other slot does not belong
    // to this binding.
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData cards = (androidx.lifecycle.MutableLiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProfileFragment profileFragment = this.profileFragment;
    ItemBinding itemBinding = null;
    CardSelectionListener cardClickListener = null;
    LiveData cards = null;
    CashlessCardsViewModel cashlessViewModel = null;
    List cardList = null;

    // Mask 6 means a new fragment or a full invalidation; the list's item binding and scroll
    // listener depend only on the fragment.
    if ((dirtyFlags & 6L) != 0) {

      if (profileFragment != null) {
        // read profileFragment.cashlessCardClickListener
        cardClickListener = profileFragment.cashlessCardClickListener;
        // read profileFragment.itemBinding
        itemBinding = (ItemBinding) profileFragment.getGiftsAdapter();
      }
    }
    // Mask 7 adds bit 1, so a change to the cards alone re-reads the view model and its current
    // list.
    if ((dirtyFlags & 7L) != 0) {


      if (profileFragment != null) {
        // read profileFragment.cashlessViewModel
        cashlessViewModel = profileFragment.getCashlessViewModel();
      }


      if (cashlessViewModel != null) {
        // read profileFragment.cashlessViewModel.cards
        cards = cashlessViewModel.cards;
      }

      // Re-registers slot 0 on whichever cards LiveData is now reachable, so later value changes
      // reach onFieldChange and set bit 1.
      this.updateLiveDataRegistration(0, cards);

      if (cards != null) {
        // read profileFragment.cashlessViewModel.cards.value
        cardList = (List) cards.getValue();
      }
    }
    if ((dirtyFlags & 4L) != 0) {

      this.title.setOnClickListener(this.listener);
    }
    if ((dirtyFlags & 6L) != 0) {

        ViewExtensionsKt.setItemBinding(this.list, itemBinding);
        ViewExtensionsKt.setupScrollListener(this.list, null, cardClickListener);
    }
    if ((dirtyFlags & 7L) != 0) {

        ViewExtensionsKt.setListItems(this.list, cardList);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    ProfileFragment profileFragment = this.profileFragment;
    boolean profileFragmentJavaLangObjectNull = false;



    // sourceId is ignored because only one listener, id 1, exists; the click does nothing while no
    // fragment is set.
    profileFragmentJavaLangObjectNull = (profileFragment) != (null);
    if (profileFragmentJavaLangObjectNull) {



      profileFragment.showAddCashlessCardDialog();
    }
  }
}
