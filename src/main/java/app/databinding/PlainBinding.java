/*
 * Minimal binding base with no views and no observed fields; its constructor takes root then
 * component, while passing them to super as component then root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
  public PlainBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
