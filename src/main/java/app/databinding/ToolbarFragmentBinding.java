/*
 * Abstract binding that holds a toolbar and a ConnectSocialLoginFragment variable. It declares one
 * observable local field to ViewDataBinding for subclasses to track.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.oauth.ConnectSocialLoginFragment;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ConnectSocialLoginFragment fragment;

    public ToolbarFragmentBinding(final Object bindingComponent, final View root,
                                  final Toolbar toolbar) {
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
    }
}
