/*
 * Holds the views of a layout that has several root views (a tab layout, a divider, a details
 * container, two edit texts and a selector container) and hands them to its base class. It has no
 * bound variables or expressions, so executeBindings only clears the dirty flags. The flags
 * therefore serve only to report whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.tabs.TabLayout;

public final class InscriptionBinding extends SearchTabsBinding {
   /**
    * Maps six view ids to slots 1 to 6 of the bindings array; slot 0 is left for the root
    * LinearLayout.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.inscription_options_tabLayout, 1);
      sViewsWithIds.put(R.id.main_categories_divider, 2);
      sViewsWithIds.put(R.id.insctiption_details, 3);
      sViewsWithIds.put(R.id.inscription_name_editText, 4);
      sViewsWithIds.put(R.id.inscription_number_editText, 5);
      sViewsWithIds.put(R.id.playersSelector_container, 6);
   }

   public InscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
      this(bindingComponent, roots, collectBindings(bindingComponent, roots));
   }

   private InscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      // The first root becomes the binding's main root, and each slot is cast to the type the base
      // class expects, so a view whose type changes in the layout fails here with a
      // ClassCastException.
      super(bindingComponent, roots[0], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[5], (TabLayout) bindings[1], (LinearLayout) bindings[3], (View) bindings[2], (FrameLayout) bindings[6]);
      ((LinearLayout) bindings[0]).setTag(null);
      for (View root : roots) {
         // Every root gets the tag, so the binding can be looked up from any of them and not only
         // from the first.
         root.setTag(R.id.dataBinding, this);
      }

      // Sets bit 1 and schedules the first pass, which does nothing but clear it again.
      this.invalidateAll();
   }

   // Maps the views of every root into one shared bindings array.
   private static Object[] collectBindings(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
      SparseIntArray viewsWithIds = sViewsWithIds;
      // Seven slots: the root LinearLayout in 0 plus the six id-mapped views.
      return ViewDataBinding.mapBindings(bindingComponent, roots, 7, null, viewsWithIds);
   }

   @Override
   protected final void executeBindings() {
      synchronized (this) {
         // Clearing the flag is the whole bind, because no view takes a value from a variable.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
