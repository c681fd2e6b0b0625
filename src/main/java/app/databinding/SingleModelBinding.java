/*
 * Holds one OnboardingNameInputFragment variable; the constructor swaps its arguments into
 * ViewDataBinding's order and reserves one observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onboarding5.OnboardingNameInputFragment;

public abstract class SingleModelBinding extends ViewDataBinding {
    public OnboardingNameInputFragment model;

    public SingleModelBinding(View view, Object obj) {
        super(obj, view, 1);
    }
}
