/*
 * Binds a picker layout with a title, a WheelPicker, and cancel and OK buttons, but declares no
 * variables. The constructor only passes the collected views to the parent's fields, and
 * executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.stetho.R;
import com.google.android.material.button.MaterialButton;

public final class WheelPickerBinding2 extends FlexibleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Indexes 1 to 4 hold the title, picker, cancel and OK buttons, found by id; index 0 is
        // the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.picker, 2);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.cancelButton, 3);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.okButton, 4);
    }

    public WheelPickerBinding2(View view, DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they are looked up only once.
    private WheelPickerBinding2(View view, DataBindingComponent component, Object[] bindings) {
        // The parent constructor takes the views in the order cancel, OK, picker, title, which
        // differs from their array order.
        super(component, view, (MaterialButton) bindings[3], (MaterialButton) bindings[4], (WheelPicker) bindings[2], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings return true until the first executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no changes to report.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts every variable id and ignores the value, since nothing here is bound.
        return true;
    }
}
