/*
 * Binding for a layout whose only mapped view is a root FrameLayout and which declares no
 * variables. The constructor maps that view, tags the root with this binding and invalidates;
 * executeBindings only clears the flags because there is nothing to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

public final class FrameLayoutBinding extends PlainBinding {

    public long mDirtyFlags = -1L;

    public final FrameLayout root;

    public FrameLayoutBinding(View _root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Use ViewDataBinding's helper to extract direct children views infos
        super(_root, bindingComponent);
        // mapBindings expects exactly one view, and that root view lands in slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, _root, 1, null, null);
        // Initialisation
        root = (FrameLayout) bindings[0];
        root.setTag(null);
        // Assign tag using constant
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Every variable id is accepted and ignored, so setting any variable returns true even
        // though nothing is stored.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
