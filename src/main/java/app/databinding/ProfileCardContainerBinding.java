/*
 * Wraps an included profile card in a frame and gives it fixed settings. The constructor takes the
 * child binding produced for the include and registers it. Pending-binding checks, invalidation,
 * the lifecycle owner and each executeBindings pass then all extend to the child. This layout has
 * no variables of its own, so its only dirty bit is full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;

public final class ProfileCardContainerBinding extends PlainBinding {
  /**
   * Sized for two mapped views. Entry 0 says the container at slot 0 includes one profile_card
   * layout, whose binding is placed in slot 1.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

  public long dirtyFlags = -1L;

  public final ProfileCardBinding profileCard;

  public final FrameLayout container;

  static {
    String[] includeLayouts = {"profile_card"};
    sIncludes.setIncludes(0, includeLayouts, new int[]{1}, new int[]{R.layout.profile_card});
  }

  public ProfileCardContainerBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private ProfileCardContainerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, bindingComponent);
    this.profileCard = (ProfileCardBinding) bindings[1];
    // Making this the child's containing binding lets the child's rebind requests go through this
    // binding.
    setContainedBinding(this.profileCard);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Bit 1 comes only from invalidateAll, so the premium flag, 0.9 scale and compat padding are
    // pushed on the first pass and after later invalidations, not on every rebind.
    if ((dirtyFlags & 1L) != 0L) {
      profileCard.setPremium(true);
      profileCard.setScale(0.9F);
      profileCard.setUseCompatPadding(true);
    }
    // Runs on every pass, so changes pending inside the card are flushed even when this binding
    // has none.
    executeBindingsOn(profileCard);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (profileCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Invalidating the child as well makes the next pass rebind the whole card, not just the three
    // settings above.
    profileCard.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    profileCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }
}
