/*
 * Binds a layout made of a LinearLayout root and a Toolbar that has no variables. setVariable
 * stores nothing, and executeBindings only clears the dirty flags, so a binding pass leaves the
 * views as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

public final class ToolbarLayoutBinding extends SimpleBinding {

    /**
     * Gives the untagged toolbar slot 1 in the mapped array; the root takes slot 0.
     */
    public static final SparseIntArray idToIndex;

    public long dirtyFlags;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar, 1);
    }

    public ToolbarLayoutBinding(View view, DataBindingComponent component) {
        super(component, view);
        // Expects two slots, the root and the toolbar.
        Object[] objs = ViewDataBinding.mapBindings(component, view, 2, null, idToIndex);
        Toolbar toolbar = (Toolbar) objs[1];
        LinearLayout rootLayout = (LinearLayout) objs[0];
        // All bits are set until invalidateAll narrows the flags to bit 1.
        this.dirtyFlags = -1;
        rootLayout.setTag(null);
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until the first executeBindings clears the flags.
            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final boolean setVariable(int accessor, Object val) { return true; }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire pass, which is what makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
