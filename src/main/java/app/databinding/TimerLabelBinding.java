/*
 * Shows a Timer's label in a text view and keeps it updated. executeBindings asks the timer for a
 * LiveData label using the root view's context, registers it as observable local field 0, and
 * writes its current value. Later LiveData updates reach onFieldChange, which sets bit 0 so the
 * next pass rewrites the text.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.response.onboarding.Timer;

public final class TimerLabelBinding extends FrameLayoutBinding2 {

    public final AppCompatTextView labelView;

    public long dirtyFlags;

    public TimerLabelBinding(View view, DataBindingComponent dataBindingComponent) {
        // One local field is reserved for the label LiveData.
        super(view, 1, dataBindingComponent);

        Object[] objects = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
        dirtyFlags = -1L;

        ((ConstraintLayout) objects[0]).setTag(null);
        labelView = (AppCompatTextView) objects[1];
        labelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The bound Timer is kept in the inherited container field.
        Timer timer = (Timer) this.container;
        java.lang.String label_getValue = null;
        LiveData<String> label = null;

        // 0x7 covers label change (0x1), timer set (0x2) and full invalidation (0x4), so any of
        // them fetches the label again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (timer != null) {
                Context context = getRoot().getContext();
                label = timer.getTimerLabel(context);
            }
            // Registering null when there is no timer drops any earlier observation, and the text
            // is then set to null.
            updateLiveDataRegistration(0, label);

            if (label != null) {
                label_getValue = label.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindings.setTextIfChanged(labelView, label_getValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object observable, int id) {
        boolean variableSet = false;
        // local field 0 is the timer label LiveData
        if (i != 0) {
            return false;
        }

        LiveData<String> liveData = (LiveData<String>) observable;
        // Only property id 0 marks the label dirty and asks for a rebind; other ids return false.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            container = (Timer) variable;
            synchronized (this) {
                // Bit 1 makes the next pass ask the new timer for its label.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
