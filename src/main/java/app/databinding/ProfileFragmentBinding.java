/*
 * Binds a profile fragment to a layout whose only bound content is an included notifications card
 * held as a ModelItemBinding. The fragment's toggle-notifications ClickAdapter is pushed into that
 * card with setItem. Invalidation, pending-binding checks, the lifecycle owner and execution are
 * all forwarded to the card so the two stay in step. Bit 0x1 marks a new fragment and bit 0x2
 * marks a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public final class ProfileFragmentBinding extends ProfileLayoutBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // The include table has two slots to match the two mapped views. Only slot 0, the root, has an
    // include, and it places the card layout at binding index 1.
    int includes = 2;
    sIncludes = new ViewDataBinding.IncludedLayouts(includes);
    {
        String[] includeLayouts = {"include_profile_enable_notifications_card"};
        int[] includeIds = {1};
        int[] layoutIds = {R.layout.include_profile_enable_notifications_card};
        sIncludes.setIncludes(0, includeLayouts, includeIds, layoutIds);
    }
  }

  @Nullable
  public final ModelItemBinding mboundView0;

  @NonNull
  public final FrameLayout mboundView01;

  public ProfileFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }
  private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, 0, bindingComponent);
    this.mboundView0 = (ModelItemBinding) bindings[1];
    // Registers the included card as a child binding of this one.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (FrameLayout) bindings[0];
    this.mboundView01.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    // A full refresh also invalidates the card, so its own views are redrawn even when only this
    // binding was marked.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the card counts as pending here, so anyone waiting on this binding also
    // waits for the card.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (61 == variableId) {
      this.fragment = (ProfileFragment) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The card gets the same lifecycle owner, so any LiveData it observes follows the fragment's
    // lifecycle.
    mboundView0.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ProfileFragment fragment = this.fragment;
    app.chat.listeners.ClickAdapter fragmentToggleNotificationsActionGet = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null fragment leaves the action null, so the card receives a null item.
        if (fragment != null) {
            // read fragment.getToggleNotificationsAction()
            fragmentToggleNotificationsActionGet = fragment.getToggleNotificationsAction();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView0.setItem(fragmentToggleNotificationsActionGet);
    }
    // The card's bindings run on every pass, after setItem, so they reflect the item just set even
    // when this binding's own flags were clear.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
