/*
 * Abstract binding base that holds the profile fragment in a public field and passes the local
 * field count to the base constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public abstract class ProfileLayoutBindingBase extends ViewDataBinding {
  public ProfileFragment fragment;

  public ProfileLayoutBindingBase(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
