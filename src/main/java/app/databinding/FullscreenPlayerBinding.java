/*
 * Data binding for a fullscreen player layout that only locates its views (an exit button and the
 * player container) and binds no expressions. Because the views are found through viewIndexes,
 * executeBindings has nothing to update and only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

public final class FullscreenPlayerBinding extends ImageListBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Views without binding expressions are placed by id into slots 1 and 2 of the three-slot
        // array; slot 0 is the root layout.
        viewIndexes.put(R.id.player_view_container, 1);
        viewIndexes.put(R.id.bt_fullscreen_exit, 2);
    }

    public FullscreenPlayerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private FullscreenPlayerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2, the exit button, is passed first and slot 1, the container, second, to match the
        // superclass constructor.
        super(bindingComponent, root, (ImageView) bindings[2], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pendingRebind_1 = this.dirtyFlags != 0L ? true : false;
            return pendingRebind_1;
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
        // No LiveData or observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing, since executeBindings reads no
        // variables.
        return true;
    }
}
