/*
 * Abstract base for a binding that holds one onboarding message; the 0 passed to ViewDataBinding
 * reserves no local field slots, so nothing is observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;

public abstract class OnboardingMessageBinding extends ViewDataBinding {

    public PostOnboardingMessages.Message mMessage;

    public OnboardingMessageBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
