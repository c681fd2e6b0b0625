/*
 * Binds a layout holding a toolbar with no binding expressions: executeBindings only clears the
 * dirty flag, and no LiveData is observed. sViewsWithIds makes mapBindings put the toolbar at
 * index 1, next to the root layout at index 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

public final class ToolbarLayoutBinding2 extends SimpleBinding {
   /**
    * Filled once in the static block; mapBindings uses it to find views that carry an id but no
    * binding tag.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * invalidateAll sets this to 1, so hasPendingBindings reports true until the first
    * executeBindings.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.toolbar, 1);
   }

   public ToolbarLayoutBinding2(View root, DataBindingComponent bindingComponent) {
      // The count 2 sizes the bindings array for the root layout and the toolbar.
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
   }

   private ToolbarLayoutBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, root);
      Toolbar toolbar = (Toolbar)bindings[1];
      ((LinearLayout)bindings[0]).setTag(null);
      root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, because no field is registered to report changes.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
