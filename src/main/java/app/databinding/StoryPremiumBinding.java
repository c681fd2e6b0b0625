/*
 * Drives an overlay placed over a story. Through the bound fragment it observes the story view
 * model's current item, and it sets rootLayout's gone state to true when there is no item or when
 * the item's getCanAccess() returns true. Its three buttons lead to premium navigation, to
 * releasing the player and collapsing, or back up. setFragment and the LiveData observer OR bits
 * into mDirtyFlags and request a rebind; executeBindings clears them under a lock and updates only
 * what they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.match.StoryViewModel2;
import app.callback.ClickListener;
import androidx.navigation.Navigation;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.ui.fragment.StoryFragment;
import se.velrivik.pitch.utils.CommonUtilsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class StoryPremiumBinding extends DialogButtonsBinding implements ClickListener.ClickHandler {

  /**
   * Maps the subscribe_text view id to binding index 4, so mapBindings places that view in slot 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.subscribe_text, 4);
  }
  // views
  public final ConstraintLayout rootLayout;
  // variables
  public final ClickListener mCallback22;
  public final ClickListener mCallback23;
  public final ClickListener mCallback24;

  // Dirty bits: 0x1 current item, 0x2 fragment, 0x4 all; 0x8 and 0x10 mark whether the item is present
  public long mDirtyFlags = -1;

  public StoryPremiumBinding(View root, DataBindingComponent bindingComponent) {
    // 5 is the size of the bindings array, indexes 0 to 4.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private StoryPremiumBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Index 3 becomes closeIcon, 2 positiveButton and 1 negativeButton.
    super(bindingComponent, root
        , ((AppCompatImageView) bindings[3])
        , ((MaterialButton) bindings[2])
        , ((MaterialButton) bindings[1])
        );
    TextView subscribeText = (TextView) bindings[4];
    this.closeIcon.setTag(null);
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.positiveButton.setTag(null);
    this.negativeButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source ids 1, 2 and 3 select the cases in onClick. mCallback22 goes on negativeButton,
    // mCallback23 on positiveButton and mCallback24 on closeIcon.
    this.mCallback22 = new ClickListener(this, 1);
    this.mCallback23 = new ClickListener(this, 2);
    this.mCallback24 = new ClickListener(this, 3);
    invalidateAll();
  }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoryFragment fragment = this.fragment;
        boolean currentItemEmpty;
        StoryItem currentItem = null;
        // 0x7 covers current item, fragment and all. A new fragment or a changed item therefore
        // re-registers slot 0 on the view model's currentItem, and a null fragment or view model
        // registers null.
        if ((dirtyFlags & 0x7L) != 0) {

            StoryViewModel2 storyViewModel = (fragment != null) ? fragment.getStoryViewModel() : null;
            LiveData<StoryItem> liveStoryViewModelCurrentItem = (storyViewModel != null) ? storyViewModel.currentItem : null;

            this.updateLiveDataRegistration(0, liveStoryViewModelCurrentItem);

            if (liveStoryViewModelCurrentItem != null) {
                currentItem = liveStoryViewModelCurrentItem.getValue();
            }

            currentItemEmpty = (currentItem == null);

            if((dirtyFlags & 0x7L) != 0) {
                // The 0x8 and 0x10 bits set here stay local to this pass and are never stored
                // back; they only decide whether getCanAccess is read below.
                if(currentItemEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            currentItemEmpty = false;
        }
        final boolean currentItemCanAccess = (dirtyFlags & 0x8L) != 0 && currentItem != null ? currentItem.getCanAccess() : false;
        // Example: for an item whose getCanAccess() is false, 0x8 is set and hideOverlay is false,
        // so rootLayout stays shown. With no item, 0x10 is set and hideOverlay is true. When none
        // of 0x7 is dirty, hideOverlay is false but is not applied.
        final boolean hideOverlay = (dirtyFlags & 0x7L) != 0 ? currentItemEmpty ? true : currentItemCanAccess : false;

        if ((dirtyFlags & 0x7L) != 0) {

            ViewExtensionsKt.setGoneState(this.rootLayout, hideOverlay);
        }

        // Listeners are attached only on a full invalidation, because onClick reads the fragment
        // when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeIcon.setOnClickListener(this.mCallback24);
            this.positiveButton.setOnClickListener(this.mCallback23);
            this.negativeButton.setOnClickListener(this.mCallback22);
        }
    }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only slot 0, the current-item LiveData, is observed; fieldId 0 sets 0x1 and returns true so
    // that a rebind is scheduled.
    if (localFieldId != 0) {
      return false;
    }
    LiveData currentItemData = (LiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      // If the fragment has a parent fragment, this first navigates up in the parent's controller
      // and then navigates safely to the premium action. Otherwise it runs the premium action on
      // the fragment's own controller. Without a fragment, nothing happens.
      case 1: {
        Fragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            Fragment fragmentParentFragment = fragment.getParentFragment();
            if (fragmentParentFragment != null) {
                androidx.navigation.NavController findBoxNavController = androidx.navigation.fragment.NavHostFragment.findNavController(fragmentParentFragment);
                findBoxNavController.navigateUp();
                CommonUtilsKt.navigateSafely(findBoxNavController, R.id.action_global_goPremium, null, null, null);
            } else {
                CommonUtilsKt.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), R.id.action_global_goPremium, null, null, null);
            }
        }
        break;
      }
      case 2: {
        StoryFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // Passes false, and does nothing when no fragment is bound.
            fragment.releasePlayerAndCollapse(false);
        }
        break;
      }
      case 3: {
          // Close icon: navigates up from the controller found for the clicked view.
          Navigation.findNavController(callbackArg_0);
          Navigation.findNavController(callbackArg_0);
          Navigation.findNavController(callbackArg_0).navigateUp();
          break;
      }
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 61 is accepted and is routed through setFragment; any other id returns false.
    if (61 == variableId) {
      setFragment((StoryFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x2, so the next pass fetches the new fragment's view model and re-registers its
   * currentItem observer; it then notifies id 61.
   */
  @Override
  public final void setFragment(StoryFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }
}
