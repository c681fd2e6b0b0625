/*
 * Abstract binding base that keeps an action button, a caption view and a ProfileFragment field;
 * subclasses supply setProfileFragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public abstract class ProfileActionsBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final AppCompatTextView captionView;
    public ProfileFragment profileFragment;

    public ProfileActionsBinding(Object bindingComponent, View root,
            MaterialButton actionButton, AppCompatTextView captionView) {
        // The 0 means this base reserves no observable local fields for this layout.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.captionView = captionView;
    }

    public abstract void setProfileFragment(ProfileFragment profileFragment);
}
