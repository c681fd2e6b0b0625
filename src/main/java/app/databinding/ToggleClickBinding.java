/*
 * Abstract binding base with no views of its own. It exposes an enabled flag and two click
 * listeners, and its three abstract setters leave storing and applying them to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleClickBinding extends ViewDataBinding {

  public Boolean enabled;
  public View.OnClickListener onPrimaryClick;
  public View.OnClickListener onSecondaryClick;

  public ToggleClickBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setOnPrimaryClickListener(View.OnClickListener onPrimaryClick);

  public abstract void setOnSecondaryClickListener(View.OnClickListener onSecondaryClick);
}
