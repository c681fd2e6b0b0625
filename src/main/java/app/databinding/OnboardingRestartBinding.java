/*
 * Binding for the onboarding restart card. It has no variables and no bound expressions.
 * Construction finds the card and three id-mapped views and hands the restart and contact buttons
 * to the superclass, and each binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class OnboardingRestartBinding extends TwoButtonBinding {
    /**
     * Views found by id, not by binding tag: close button at slot 1, restart button at slot 2,
     * contact button at slot 3.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.onboarding_restart_close_button, 1);
        viewIdToIndex.put(R.id.onboarding_restart_button, 2);
        viewIdToIndex.put(R.id.onboarding_restart_contact_button, 3);
    }
    
    public long dirtyFlags;
    
    public OnboardingRestartBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, OnboardingRestartBinding.viewIdToIndex));
    }

    private OnboardingRestartBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2, the restart button, goes to the superclass first and slot 3, the contact button,
        // second.
        super(bindingComponent, view, (MaterialButton)bindings[2], (MaterialButton)bindings[3]);
        final ImageView closeButton = (ImageView)bindings[1];
        // Sets all bits until invalidateAll() narrows the flags to 1 at the end of construction.
        this.dirtyFlags = -1L;
        ((MaterialCardView)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    protected final void executeBindings() {
        // There is nothing to bind, so clearing the flag is all it takes for hasPendingBindings to
        // turn false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit stands for the full rebind.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Every id is reported as accepted, but nothing is stored.
        return true;
    }
}
