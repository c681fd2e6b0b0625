/*
 * Shows or hides a start text and an end text according to the period type of a HalfTime.
 * setVariable stores the half time under id 87 and marks bit 1. executeBindings checks bits 1 and
 * 4 together, reads the period type and passes one boolean to setGoneState for each text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.events.Period;

public final class HalfTimeBinding4 extends HalfTimeBinding3 {
    public long dirtyFlags = -1L;

    public HalfTimeBinding4(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the layout root
    private HalfTimeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes startText and slot 1 becomes endText; slot 0 is the ConstraintLayout
        // root.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.startText.setTag(null);
        this.endText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 4 marks a full refresh; bit 1 is set when the half time changes.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (87 == variableId) {
            this.halfTime = (HalfTime) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (253 != variableId) {
            return false;
        } else {
            // Id 253 is reported as handled without setting any dirty bit, so it causes no rebind.
            Period.Type periodType = (Period.Type) variable;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HalfTime halfTime = this.halfTime;
        boolean z = false;
        // Mask 5 covers the half time bit and the full refresh bit.
        long halfTimeDirty = j & 5;
        boolean z3;
        if (halfTimeDirty != 0) {
            // A null HalfTime gives a null period, which matches neither compared type, so both
            // booleans come out true.
            Period.Type periodType = halfTime != null ? halfTime.getPeriodType() : null;
            // startText gets true unless the period is ExtraTimeFirstHalf, and endText gets true
            // unless it is FirstHalf; for FirstHalf, startText receives true and endText false.
            boolean z2 = periodType != Period.Type.ExtraTimeFirstHalf;
            if (periodType != Period.Type.FirstHalf) {
                z = true;
            }
            z3 = z;
            z = z2;
        } else {
            z3 = false;
        }
        if (halfTimeDirty != 0) {
            ViewExtensionsKt.setGoneState(this.startText, z);
            ViewExtensionsKt.setGoneState(this.endText, z3);
        }
    }
}
