/*
 * Abstract binding that holds a single click listener, with setClickListener left to a subclass.
 * It observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {
  public android.view.View.OnClickListener clickListener;

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public ClickableBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
