/*
 * Abstract binding base for a layout with two Material buttons and an icon. The constructor stores
 * the three views as final fields and tells ViewDataBinding to track no observable fields. The
 * mViewModel slot, typed as RestartConfirmDialog, is left for a subclass or caller to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.onboarding5.RestartConfirmDialog;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {

  public RestartConfirmDialog mViewModel;
  @NonNull
  public final MaterialButton primaryButton;
  @NonNull
  public final MaterialButton secondaryButton;
  @NonNull
  public final AppCompatImageView icon;

  public ActionButtonsBinding(Object _bindingComponent, View _root, MaterialButton primaryButton,
      MaterialButton secondaryButton, AppCompatImageView icon) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
  }
}
