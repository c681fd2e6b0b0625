/*
 * Binds a layout whose root is a FrameLayout, kept in the inherited itemValue slot. It accepts a
 * SelectPlayerFragment as variable 61, but no binding expression reads it, so executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.onboarding5.SelectPlayerFragment;

public final class FrameBinding extends ValueBinding  {

    public long dirtyFlags = -1L;

    public FrameBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // One slot is mapped, and slot 0, the frame, goes to the superclass with zero observed
        // local fields.
        super(bindingComponent, view, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        ((FrameLayout) this.itemValue).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag, so hasPendingBindings stays true until the first
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean currentVariable = true;
        if (61 == variableId) {
            // The fragment is stored without a dirty bit or rebind request, since no view here
            // depends on it.
            this.dataHolder = (SelectPlayerFragment) value;
        }
        else {
            currentVariable = false;
        }
        return currentVariable;
    }
}
