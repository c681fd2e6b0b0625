/*
 * Concrete binding for a card layout that holds three action cards (edit, delete, cancel) inside a
 * root LinearLayout and binds no variables. The constructor maps the views, hands the cards to
 * CardsBaseBinding, tags the root with this binding and marks itself dirty; executeBindings then
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

public final class CashlessActionsBinding extends CardsBaseBinding {
  /**
   * Maps each action card's view id to its slot in the array that mapBindings fills: edit 1,
   * delete 2, cancel 3.
   */
  public static final SparseIntArray actionIds = new SparseIntArray();
  static {
    actionIds.put(com.ajansnaber.goztepe.R.id.cashless_action_Edit, 1);
    actionIds.put(com.ajansnaber.goztepe.R.id.cashless_action_delete, 2);
    actionIds.put(com.ajansnaber.goztepe.R.id.cashless_action_cancel, 3);
  }

  // General
  public long dirtyFlags = -1L;

  public CashlessActionsBinding(@NonNull View root,
      @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null
        , actionIds));
  }

  private CashlessActionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Cards go up in slot order 3, 2, 1 (cancel, delete, edit); this order has to match
    // CardsBaseBinding's constructor parameters.
    super(bindingComponent, root, (MaterialCardView) bindings[3],
        (MaterialCardView) bindings[2], (MaterialCardView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks every binding dirty and requests a rebind.
      invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
            // Bit 1 is the only flag used; it replaces the starting -1 so hasPendingBindings stays
            // true until executeBindings clears it.
            dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          return dirtyFlags != 0;
      }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
  }
}
