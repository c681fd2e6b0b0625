package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyCartBindingBase extends ViewDataBinding {

  public EmptyCartBindingBase(Object bindingComponent, View root) {
    // 0 is the observed-field count; this layout observes nothing.
    super(bindingComponent, root, 0);
  }

}
