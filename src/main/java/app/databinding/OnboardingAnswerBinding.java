/*
 * Declares an onboarding answer row's two variables, an Answer and a UserAgreementAnswersFragment
 * held in viewModel, with no view fields and no observed slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onboarding5.UserAgreementAnswersFragment;

import se.velrivik.pitch.model.entities.response.onboarding.Answer;

public abstract class OnboardingAnswerBinding extends ViewDataBinding {
    public Answer answer;
    public UserAgreementAnswersFragment viewModel;

    public OnboardingAnswerBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
