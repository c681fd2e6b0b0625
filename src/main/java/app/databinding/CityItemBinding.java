/*
 * Binds one city row: a root layout whose clicks go to a listener, and a text view showing the
 * city's name. Setting the city or the listener marks a dirty bit and requests a rebind.
 * executeBindings takes and clears those bits and updates only the views whose bits are set, while
 * onClick reads the city and the listener at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.response.shop.Address;

@SuppressWarnings("unchecked")
public final class CityItemBinding extends CityBinding implements
  ClickCallback.Listener {
  /**
   * Dirty bits: 0x1 city, 0x2 listener, 0x4 full rebind; below they are read and written only
   * inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  public final TextView mboundView1;

  public final ClickCallback mCallback9;

  public CityItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private CityItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, bindingComponent);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback9 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the full bit is set, so the first bind both attaches the click callback and sets
        // the name.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (25 == variableId) {
      this.city = (Address.City) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
      super.requestRebind();
    }
    else if (129 == variableId) {
      setOnCityClick((ItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setOnCityClick(ItemClickListener<Address.City> OnCityClick) {
    this.cityListener = OnCityClick;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Address.City city = this.city;
    // Mask 0x5 means the city changed or a full rebind is due; a null city gives a null name,
    // which is still passed to setText.
    long cityFlags = dirtyFlags & 0x5L;
    String cityName = cityFlags != 0 && city != null ? city.getName() : null;
    if ((dirtyFlags & 0x4L) != 0) {
        // Attached only on a full rebind; bit 0x2 needs no view work because onClick reads
        // cityListener when the click happens.
        this.mboundView0.setOnClickListener(mCallback9);
    }
    if (cityFlags != 0) {
        TextViewBindings.setText(this.mboundView1, cityName);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    Address.City city = this.city;
    ItemClickListener<Address.City> cityListener = this.cityListener;
    // Without a listener the click is dropped; the city passed on may itself be null.
    if (cityListener != null) {
      cityListener.onItemClick(city);
    }
  }
}
