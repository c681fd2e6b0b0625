/*
 * Abstract binding for an onboarding step card holding two labelled text inputs, an icon and an
 * action label. It has three variables: a loading flag, a Step and an OnboardingViewModel.
 * Subclasses implement the three abstract setters, and the superclass is told to observe seven
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.login2.OnboardingViewModel;
import se.velrivik.pitch.model.entities.response.onboarding.Step;

public abstract class OnboardingStepBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ConstraintLayout contentLayout;

    public final TextInputLayout titleLayout;

    public final AppCompatEditText titleInput;

    public final TextInputLayout descriptionLayout;

    public final AppCompatEditText descriptionInput;

    public final AppCompatTextView titleLabel;

    public final AppCompatTextView descriptionLabel;

    public final AppCompatImageView iconView;

    public final AppCompatTextView actionLabel;

    /**
     * This is a primitive, so it reads false until setLoading is called.
     */
    public boolean mIsLoading;

    /**
     * This is null until setStep is called; the constructor does not set it.
     */
    public Step mStep;

    /**
     * Holds an OnboardingViewModel, the same type that setAnswer takes.
     */
    public OnboardingViewModel mStepAnswer;

    /**
     * Views arrive in a different order from the field declarations, so callers must follow this
     * parameter order. For example, the content layout comes second to last and the action label
     * last.
     */
    public OnboardingStepBinding(Object obj, View root, MaterialCardView cardView, TextInputLayout titleLayout, AppCompatEditText titleInput, AppCompatTextView titleLabel, AppCompatTextView descriptionLabel, TextInputLayout descriptionLayout, AppCompatEditText descriptionInput, AppCompatImageView iconView, ConstraintLayout contentLayout, AppCompatTextView actionLabel) {
        super(obj, root, 7);
        this.cardView = cardView;
        this.titleLayout = titleLayout;
        this.titleInput = titleInput;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.descriptionLayout = descriptionLayout;
        this.descriptionInput = descriptionInput;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.actionLabel = actionLabel;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setAnswer(OnboardingViewModel answer);

    public abstract void setStep(Step step);
}
