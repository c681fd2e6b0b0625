/*
 * Binds a fixed empty-cart layout that has no variables. The constructor locates the image, title
 * and text by view id. executeBindings only clears the dirty flag, so the binding mostly reports
 * pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

public final class EmptyCartBinding extends SimpleBinding {

    /**
     * Maps the three view ids to binding slots 1 to 3 so mapBindings finds those views by id; slot
     * 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.empty_cart_image, 1);
        sViewsWithIds.put(R.id.empty_cart_title, 2);
        sViewsWithIds.put(R.id.empty_cart_text, 3);
    }

    public EmptyCartBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private EmptyCartBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        AppCompatImageView emptyCartImage = (AppCompatImageView) bindings[1];
        TextView emptyCartText = (TextView) bindings[3];
        TextView emptyCartTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flag makes hasPendingBindings
            // return false after the first pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, and it keeps hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
