/*
 * Binds an Answer item to a single MaterialButton. setVariable stores the item and marks a dirty
 * bit, and executeBindings later reads and clears the bits under the object lock and pushes only
 * the affected values into the button. Bit 1 means the item changed; bit 4 means a full refresh,
 * which also marks the button as selected.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.onboarding5.SocialAuthChoicesFragment;

import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AnswerButtonBinding3 extends ValueBinding {

    public final MaterialButton answerButton;

    /**
     * Dirty bits: 1 = item (variable 87), 4 = full refresh; starts as all ones until the
     * constructor's invalidateAll narrows it to 4.
     */
    public long dirtyFlags = -1L;

    public AnswerButtonBinding3(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    // Receives the views already mapped from the layout so they can be handed to the base binding
    private AnswerButtonBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(root, 0, component);
        this.answerButton = (MaterialButton) bindings[0];
        this.answerButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 5 covers an item change or a full refresh. For example, j = 1 re-sets the title but
        // skips the selected-state call gated by bit 4. A null item sets the title to null.
        long j2 = 5 & j;
        String str = null;
        Answer answer = (Answer) this.itemValue;
        if (j2 != 0 && answer != null) {
            str = answer.getTitle();
        }
        if (j2 != 0) {
            TextViewBindings.setTextIfChanged(this.answerButton, str);
        }
        if ((4 & j) != 0) {
            ViewExtensionsKt.setSelectedState(this.answerButton, true, null, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (87 == variableId) {
            this.itemValue = (Answer) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            if (61 != variableId) {
                return false;
            }
            // The holder is only stored: no dirty bit is set, no rebind is requested, and
            // executeBindings does not read it.
            this.dataHolder = (SocialAuthChoicesFragment) obj;
        }
        return true;
    }
}
