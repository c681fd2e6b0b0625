/*
 * Binds two strings into two labels on a card and forwards save-button clicks to a click listener.
 * Each setter stores its value, sets one bit in dirtyFlags, announces the change and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and writes only the
 * labels whose bits are set. The save button gets a ClickCallback that calls back into onClick, so
 * the listener is read at click time, not at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ClickListener;

public final class CustomizationBinding extends ProfileEditBinding implements ClickCallback.ClickHandler {
  /**
   * Maps the two approved-label view ids to binding slots 4 and 5 so mapBindings finds them,
   * though this class keeps no field for either.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bits: 1 first value, 2 click listener, 4 second value, 8 full invalidation. Starts at -1
   * (every bit) until the constructor's invalidateAll replaces it with 8.
   */
  public long dirtyFlags = -1L;

  public final ClickCallback clickCallback;

  static {
    sViewsWithIds.put(R.id.jersey_customization_approved_name_label, 4);
    sViewsWithIds.put(R.id.jersey_customization_approved_number_label, 5);
  }

  public CustomizationBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CustomizationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    saveButton.setTag(null);
    firstLabel.setTag(null);
    secondLabel.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The 1 comes back as sourceId in onClick, which ignores it because this layout has one
    // clickable view.
    clickCallback = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the lock means a setter on another thread adds its bit
    // for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String firstValue = this.firstValue;
    String secondValue = this.secondValue;
    // Mask 9 is first value (1) or full invalidation (8); mask 0xc is second value (4) or 8, so
    // after invalidateAll both labels are written.
    long firstValueChanged = 9L & dirtyFlags;
    long secondValueChanged = 0xcL & dirtyFlags;
    // Only a full invalidation attaches the callback. Bit 2 from setProfile never writes a view,
    // because onClick reads clickListener when the click happens.
    if ((dirtyFlags & 8L) != 0L) {
      saveButton.setOnClickListener(clickCallback);
    }
    if (firstValueChanged != 0L) {
      TextViewBindings.setTextIfChanged(firstLabel, firstValue);
    }
    if (secondValueChanged != 0L) {
      TextViewBindings.setTextIfChanged(secondLabel, secondValue);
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
      // Assigning rather than OR-ing replaces the initial -1 and any pending bits with 8, which
      // every mask in executeBindings includes.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Copied to a local so the null check and the call use the same listener, even if setProfile
    // runs in between.
    ClickListener profile = clickListener;
    if (profile != null) {
      profile.onClick();
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Ids 93, 49 and 94 route to the three setters; any other id returns false to report that this
    // layout has no such variable.
    if (93 == variableId) {
      setFirstValue((String) variable);
    } else if (49 == variableId) {
      setProfile((ClickListener) variable);
    } else {
      if (94 != variableId) {
        return false;
      }
      setSecondValue((String) variable);
    }
    return true;
  }

  @Override
  public final void setProfile(ClickListener profile) {
    clickListener = profile;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(49);
    requestRebind();
  }

  @Override
  public final void setFirstValue(String firstValue) {
    this.firstValue = firstValue;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(93);
    requestRebind();
  }

  @Override
  public final void setSecondValue(String secondValue) {
    this.secondValue = secondValue;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(94);
    requestRebind();
  }
}
