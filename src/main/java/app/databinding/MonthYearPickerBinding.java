/*
 * Holds the views of a month and year wheel-picker dialog with a done button. Its layout has no
 * binding expressions, so there is nothing to recompute: executeBindings only clears the dirty
 * flags, and field changes are ignored. The constructor maps the root ConstraintLayout to slot 0
 * and finds the month picker, year picker and done button by id in slots 1 to 3, then passes the
 * three to the base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

public final class MonthYearPickerBinding extends DatePickerDialogBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.monthPicker, 1);
        VIEWS_WITH_IDS.put(R.id.yearPicker, 2);
        VIEWS_WITH_IDS.put(R.id.doneBtn, 3);
    }

    public MonthYearPickerBinding(View view, DataBindingComponent component) {
        // Four slots: the root, then the month picker, year picker and done button, in the order
        // VIEWS_WITH_IDS assigns.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, VIEWS_WITH_IDS));
    }

    private MonthYearPickerBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (MaterialButton) bindings[3], (WheelPicker) bindings[1], (WheelYearPicker) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flags is the whole binding pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next pass clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every id is reported as accepted, but the object is not stored anywhere.
        return true;
    }
}
