/*
 * Binds a bell row whose whole root layout is clickable, sending each click to the ShopItemState
 * held in item. Setting item only marks a dirty bit and requests a rebind. onClick reads item when
 * the click happens rather than when bindings run, so the latest item is used without any view
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.callback.ClickCallback;
import app.chat.listeners.ShopItemState;

public final class NotificationBellBinding extends ModelItemBinding implements ClickCallback.Listener {

  /**
   * The bell icon and title are mapped by id into slots 1 and 2; slot 0 is the root, making three
   * slots in all.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ic_bell, 1);
    sViewsWithIds.put(com.facebook.stetho.R.id.title, 2);
  }

  // Bit set of the bindings that still have to be evaluated
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final ClickCallback clickListener;

  public NotificationBellBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
  }

  private NotificationBellBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
    super(bindingComponent, view);
    AppCompatImageView appCompatImageView = (AppCompatImageView) objs[1];
    AppCompatTextView appCompatTextView = (AppCompatTextView) objs[2];
    rootLayout = (ConstraintLayout) objs[0];
    rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Created before invalidateAll so the first executeBindings can attach it.
    clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  /**
   * Bit 1 marks a new item and bit 2 a full refresh. Only bit 2 changes a view, by attaching the
   * click listener, since the item itself is never displayed.
   */
  @Override
  protected final void executeBindings() {
    long l;
    synchronized (this) {
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    if ((l & 2L) != 0L) {
      rootLayout.setOnClickListener(clickListener);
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Nothing is observed, so field changes never trigger a rebind.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The callback id is ignored; with no item set, a click does nothing.
   */
  @Override
  public final void onClick(int id, View view) {
    ShopItemState mitem = item;
    if (mitem != null) {
      mitem.onClick();
    }
  }

  @Override
  public final void setItem(ShopItemState item_) {
    item = item_;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(141);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    boolean check = false;
    if (141 == variableId) {
      setItem((ShopItemState) object);
      check = true;
    }
    return check;
  }
}
