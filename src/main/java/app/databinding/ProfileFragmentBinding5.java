/*
 * Abstract binding base holding a FrameLayout and a public ProfileFragment variable, with one
 * observable slot; each concrete subclass must implement setProfileFragment().
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public abstract class ProfileFragmentBinding5 extends ViewDataBinding
{
	public ProfileFragment profileFragment;
	public final FrameLayout frameLayout;

	public ProfileFragmentBinding5( Object _bindingComponent, View root_view, FrameLayout frameLayout )
	{
		super( _bindingComponent , root_view , 1 );
		this.frameLayout = frameLayout;
	}

	public abstract void setProfileFragment( ProfileFragment ProfileFragment);
}
