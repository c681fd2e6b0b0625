/*
 * Binds a profile fragment into a frame layout that includes one nested layout, held as itemValue,
 * and forwards the fragment's premium action and subscription-benefit values to that nested
 * binding. Invalidation, pending-binding checks and the lifecycle owner are all passed down to the
 * nested binding, and each executeBindings pass ends by running the nested binding's own pass. The
 * nested binding is observed as local field 0, so a change in it sets bit 0x1.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.BR;
import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import app.chat.listeners.ClickListener;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public final class ProfileSubscriptionBinding extends ValueBinding {
  /**
   * There are two binding slots. setIncludes for slot 0, the root, records that slot 1 is filled
   * by inflating include_profile_subscription.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
  static {
    String[] layouts = {
      "include_profile_subscription"
    };
    sIncludes.setIncludes(0, layouts, new int[]{ 1 }, new int[]{ R.layout.include_profile_subscription });
  }
  public final FrameLayout root;
  // bits: 0x1 included layout, 0x2 fragment, 0x4 rebind all
  public long mDirtyFlags = ~0x0L;
  public ProfileSubscriptionBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Slot 0 receives the root FrameLayout and slot 1 the included layout's binding; no id map is
    // needed.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
  }
  private ProfileSubscriptionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The 1 reserves one observed local field, which is used for the nested binding.
    super(bindingComponent, root, 1, (ProfileViewModelBinding) bindings[1]);
    this.root = (FrameLayout)bindings[0] ;
    this.root.setTag(null);
    // Making this binding the container of the nested one routes the nested binding's rebind
    // requests through this binding.
    setContainedBinding((ViewDataBinding) this.itemValue);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only bit 0x4 is set here, so the nested binding is invalidated explicitly to make its
      // views rebind too.
      mDirtyFlags = 0x4L;
    }
    ((ProfileViewModelBinding) this.itemValue).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings are pending when either this binding or the nested one has dirty bits.
    if (((ProfileViewModelBinding) this.itemValue).hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 61 is the fragment. It is stored in the base's dataHolder and marked with bit 0x2.
    if (61 == variableId) {
      this.dataHolder = (ProfileFragment) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(61);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The nested binding gets the same owner, so any LiveData it observes follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    ((ProfileViewModelBinding) this.itemValue).setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProfileViewModelBinding((ProfileViewModelBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfileViewModelBinding(ProfileViewModelBinding binding, int fieldId) {
    // Any whole-object change in the nested binding sets bit 0x1, which only causes a new pass to
    // run.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileFragment fragment = (ProfileFragment) dataHolder;
    // fragment.goPremiumAction
    ClickListener fragmentGoPremiumAction = null;
    // fragment.subscriptionBenefitsBinding.getValue()
    ItemBinding fragmentSubscriptionBenefitsBindingGetValue = null;
    // fragment.subscriptionBenefits.getValue()
    List fragmentSubscriptionBenefitsGetValue = null;

    // 0x6 is the fragment bit or rebind-all. A null fragment sends nulls to the nested setters,
    // clearing what it showed. Bit 0x1 alone skips this step and only re-runs the nested pass.
    if ((dirtyFlags & 0x6L) != 0) {
        if (fragment != null) {
            // read fragment.goPremiumAction
            fragmentGoPremiumAction = fragment.goPremiumAction;
            // read fragment.subscriptionBenefitsBinding.getValue()
            fragmentSubscriptionBenefitsBindingGetValue = (ItemBinding) fragment.getSubscriptionBenefits();
            // read fragment.subscriptionBenefits.getValue()
            fragmentSubscriptionBenefitsGetValue = (List) fragment.getSubscriptionBenefitsBinding();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ((ProfileViewModelBinding) this.itemValue).setClickListener(fragmentGoPremiumAction);
        ((ProfileViewModelBinding) this.itemValue).setPagerItemBinding(fragmentSubscriptionBenefitsBindingGetValue);
        ((ProfileViewModelBinding) this.itemValue).setPagerItems(fragmentSubscriptionBenefitsGetValue);
    }
    // The nested pass runs after its setters so it applies the new values in this same pass,
    // whichever bit fired.
    executeBindingsOn((ViewDataBinding) this.itemValue);
  }
}
