/*
 * Binds a notification settings screen. A list shows every NotificationChannelType value through
 * an item binding taken from the bound fragment, and the toolbar's navigation click goes up. Bit
 * 0x1 marks a new fragment and 0x2 a full invalidation; executeBindings clears both under a lock
 * and applies what they cover. No fields are observed, so only invalidateAll and setVariable start
 * a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import app.binding.ItemBinding;
import app.converters.NotificationChannelType;
import app.callback.ClickListener;
import androidx.navigation.Navigation;
import se.velrivik.pitch.ui.fragment.NotificationSettingsLegacyFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class NotificationSettingsBinding extends ValueBinding implements ClickListener.ClickHandler {

  /**
   * Source id 1; executeBindings sets it as the toolbar's navigation click listener.
   */
  public final ClickListener mCallback50;

  public final Toolbar toolbar;

  public long mDirtyFlags = -1;

  public NotificationSettingsBinding(View root, DataBindingComponent bindingComponent) {
    // 3 is the size of the bindings array: index 0 is the root, 1 the toolbar and 2 the list.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private NotificationSettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, 0
        , ((RecyclerView) bindings[2])
        );
    ((RecyclerView) this.itemValue).setTag(null);
    LinearLayout linearVertical = ((LinearLayout) bindings[0]);
    linearVertical.setTag(null);
    this.toolbar = ((Toolbar) bindings[1]);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mCallback50 = new ClickListener(this, 1);
    invalidateAll();
  }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationSettingsLegacyFragment dataHolder = (NotificationSettingsLegacyFragment) this.dataHolder;
        // The item binding is read only when bit 0x1 or 0x2 is set; a null fragment yields a null
        // item binding.
        ItemBinding notificationChannelItemBinding = (dirtyFlags & 0x3L) != 0 && dataHolder != null ? (ItemBinding) dataHolder.getSettingsItem() : null;

        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setItemBinding((RecyclerView) this.itemValue, notificationChannelItemBinding);
        }
        // Example: setVariable(61, f) sets only 0x1, so the list gets f's item binding while the
        // array items, the tint and the navigation listener keep their first values. invalidateAll
        // sets 0x2 and reapplies all of them.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setArrayItems((RecyclerView) this.itemValue, NotificationChannelType.values());
            Toolbar toolbar = this.toolbar;
            ViewExtensionsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.navigation_button_tint));
            ViewExtensionsKt.setNavigationClickListener(this.toolbar, this.mCallback50);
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
      mDirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given 0 observed-field slots, so nothing here reports a change.
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
          // Navigates up from the controller found for the clicked toolbar view.
          Navigation.findNavController(callbackArg_0);
          Navigation.findNavController(callbackArg_0);
          Navigation.findNavController(callbackArg_0).navigateUp();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 61 is accepted: it stores the fragment, sets 0x1, notifies and requests a rebind.
    // Any other id returns false.
    if (61 == variableId) {
      this.dataHolder = (NotificationSettingsLegacyFragment) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(61);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
