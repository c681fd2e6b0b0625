/*
 * Abstract binding base with no views of its own and no observable local fields, holding only a
 * ProfileFragment that subclasses set through setProfileFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public abstract class ProfileFragmentBinding6 extends ViewDataBinding {
    public ProfileFragment profileFragment;

    public ProfileFragmentBinding6(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setProfileFragment(ProfileFragment profileFragment);
}
