/*
 * Binds a list of coaches and the per-item layout binding into a RecyclerView wrapped in a card.
 * Setting either variable sets a bit in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and applies only the parts they touch. The
 * constructor's invalidateAll sets the initial-bind bit 0x4, which every mask in executeBindings
 * includes, so the first pass applies the item binding, the fixed-size setting and the items
 * together.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import se.velrivik.pitch.model.entities.team.Coach;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CoachListBinding extends ListBinding2 {

  // 0x1: items, 0x2: item binding, 0x4: initial bind
  public long dirtyFlags = -1L;

  public CoachListBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings is asked for two views: index 0 is the root card and index 1 is the
    // RecyclerView, which the private constructor hands to the base.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private CoachListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1]
       );
    ((MaterialCardView) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock, so a setter running meanwhile sets bits
      // for the next pass instead of having them cleared unseen.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List<Coach> items = this.items;

    app.binding.ItemBinding<Coach> viewModel = this.itemBinding;

    if ((dirtyFlags & 0x6L) != 0) {
      ViewExtensionsKt.setItemBinding(this.recyclerView, viewModel);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.recyclerView.setHasFixedSize(false);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewExtensionsKt.setListItems(this.recyclerView, items);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if   (29 == variableId) {
       this.items = (List<Coach>) variable;
       synchronized(this) {
         dirtyFlags |= 0x1L;
       }
       notifyPropertyChanged(29);
       requestRebind();
       return true;
    }
    else if   (28 == variableId) {
       setCoaches((app.binding.ItemBinding<Coach>) variable ); 
       return true;
    }
    return false;
  }

  public final void setCoaches(app.binding.ItemBinding<Coach> viewModel ) {
      this.itemBinding = viewModel;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
        notifyPropertyChanged(28 );
      super.requestRebind();
  }


}
