/*
 * Binds one string variable into a single TextView. Id 245 stores the text, sets dirty bit 2 and
 * requests a rebind, and invalidateAll sets bit 4. executeBindings writes the text when either bit
 * is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;

public final class TextBinding extends LiveDataBinding {
  /**
   * Bits: 2 text, 4 full invalidation. Starts at -1 until the constructor's invalidateAll sets 4.
   */
  public long dirtyFlags = -1L;
  private String text;
  private Integer count;

  public TextBinding(View root, DataBindingComponent bindingComponent) {
    // A single view is mapped, the TextView in slot 0, which the base class keeps as mType.
    super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    ((TextView) mType).setTag(null);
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
    String text = this.text;
    if ((dirtyFlags & 6L) != 0L) {
      // The text may be null if id 245 was never set; it is still passed on after a full
      // invalidation.
      TextViewBindings.setTextIfChanged((TextView) mType, text);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 194 is stored without a dirty bit or rebind, while id 245 takes the full change path.
    if (194 == variableId) {
      count = (Integer) variable;
    } else {
      if (245 != variableId) {
        return false;
      }
      text = (String) variable;
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      notifyPropertyChanged(245);
      requestRebind();
    }
    return true;
  }
}
