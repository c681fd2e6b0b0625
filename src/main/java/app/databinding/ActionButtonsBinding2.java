/*
 * Abstract base for a layout with a primary and a secondary button. It keeps the two button views
 * a subclass hands in, along with three bound variables: two click listeners and an enable flag.
 * The setters are left to the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {
  public View.OnClickListener onAddAddressesClickListener;

  public View.OnClickListener onSetAddressesClickListener;

  public Boolean enableActions;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public ActionButtonsBinding2(Object dataBinding, View root, MaterialButton primaryButton, MaterialButton secondaryButton) {
    // The final argument 0 tells the data-binding base class that this layout observes no fields.
    super(dataBinding, root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setEnableActions(Boolean enableActions);

  public abstract void setOnAddAddressesClickListener(View.OnClickListener onAddAddressesClickListener);

  public abstract void setOnSetAddressesClickListener(View.OnClickListener onSetAddressesClickListener);
}
