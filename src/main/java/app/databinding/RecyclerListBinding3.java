/*
 * Binds a single RecyclerView to two variables: the items list (id 55) and its ItemBinding (id
 * 56). Each setter marks a dirty bit and asks for a rebind, and executeBindings passes the item
 * binding and the list to the view. No LiveData is observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.shop.GenderItem;
import com.ajansnaber.goztepe.R;

import java.util.List;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class RecyclerListBinding3 extends ListBinding2 {
  /**
   * The bits are 0x1 items, 0x2 item binding and 0x4 full rebind; the constructor's invalidateAll
   * replaces the starting all-ones value with 0x4.
   */
  public long mDirtyFlags = -1L;
  
  public RecyclerListBinding3(View paramView, DataBindingComponent component) {
    // One slot only, which holds the RecyclerView root.
    super(component, paramView, (RecyclerView) ViewDataBinding.mapBindings(component, paramView, 1, null, null)[0]);
    this.recyclerView.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l1;
    synchronized (this) {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    List list = this.items;
    ItemBinding itemBinding = this.itemBinding;
    long l3 = l1 & 0x5L;
    // On a full rebind (0x4) all three calls run in this order, so the list is cleared before
    // setListItems gives it the items.
    if ((l1 & 0x6L) != 0L)
      ViewExtensionsKt.setItemBinding(this.recyclerView, itemBinding); 
    if ((l1 & 0x4L) != 0L)
      ViewExtensionsKt.setListItems(this.recyclerView, null); 
    if (l3 != 0L)
      ViewExtensionsKt.setListItems(this.recyclerView, list); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return !(this.mDirtyFlags == 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    if (55 == paramInt) {
      this.items = (List) paramObject;
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      notifyPropertyChanged(55);
      requestRebind();
    } else {
      if (56 != paramInt)
        return false; 
      setViewModel((ItemBinding<GenderItem>) paramObject);
    } 
    return true;
  }
  
  /**
   * Stores the item binding, marks 0x2 and announces property 56, so only the item-binding step
   * runs on the next pass.
   */
  public final void setViewModel(ItemBinding<GenderItem> paramItemBinding) {
    this.itemBinding = paramItemBinding;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(56);
    requestRebind();
  }
}
