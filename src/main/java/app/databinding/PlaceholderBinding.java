/*
 * Binding for a layout with a single FrameLayout and no observables. It only tracks whether a
 * rebind is pending: invalidateAll sets bit 1, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

public final class PlaceholderBinding extends FrameLayoutBinding2 {
    public long dirtyFlags = -1L;

    public PlaceholderBinding(View view, DataBindingComponent component) {
        // One binding slot: index 0 is the FrameLayout, which the superclass stores as container.
        super(component, view, (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        ((FrameLayout) this.container).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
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
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id, so any variable is reported as consumed even though nothing
        // is stored.
        return true;
    }
}
