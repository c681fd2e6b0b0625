/*
 * Binds the restart-confirm layout's two buttons and wires their clicks to the dialog held in a
 * field. setVariable only stores that dialog; both listeners read it on each click, so the dialog
 * can be set after the binding is built.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.onboarding5.RestartConfirmDialog;

/**
 * Binding of dialog_onboarding_restart_confirm, the card that asks before the onboarding starts
 * again. Variable 61 is the dialog: the restart button runs its onConfirm, the cancel button
 * dismisses it (which runs its onDismiss).
 */
public class OnboardingRestartConfirmBinding extends ViewDataBinding {
    public final MaterialButton restartButton;
    public final MaterialButton cancelButton;
    /**
     * Public and unsynchronized; read by the click listeners on the UI thread when a button is
     * tapped.
     */
    public RestartConfirmDialog dialog;

    public OnboardingRestartConfirmBinding(View root, DataBindingComponent bindingComponent) {
        // Three tagged views give three slots: root container, restart button, cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private OnboardingRestartConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        restartButton = (MaterialButton) bindings[1];
        cancelButton = (MaterialButton) bindings[2];
        ((View) bindings[0]).setTag(null);
        restartButton.setTag(null);
        cancelButton.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        restartButton.setOnClickListener(view -> {
            // This listener only runs onConfirm and does not dismiss; closing after a restart is
            // left to onConfirm. A tap before the dialog is set does nothing.
            if (dialog != null) dialog.getOnConfirm().invoke();
        });
        cancelButton.setOnClickListener(view -> {
            if (dialog != null) dialog.dismiss();
        });
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // With no expressions this only schedules an empty rebind.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a non-RestartConfirmDialog value throws ClassCastException.
        if (variableId != 61) return false;
        dialog = (RestartConfirmDialog) variable;
        return true;
    }
}
