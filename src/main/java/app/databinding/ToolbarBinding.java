/*
 * Binding for a layout made of a LinearLayout around a toolbar that binds no values. It keeps only
 * the dirty-flag bookkeeping that ViewDataBinding requires.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

public final class ToolbarBinding extends SimpleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty-flag bits: 1 = everything.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ToolbarBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots: the tagged root at 0 and the toolbar, found by id, at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        Toolbar toolbar = (Toolbar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering on the root lets the binding be found from the view. invalidateAll then sets
        // the single bit, so hasPendingBindings stays true until the first pass.
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every variable id without storing the value.
        return true;
    }
}
