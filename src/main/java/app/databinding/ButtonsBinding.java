/*
 * Holds typed references to the views of a layout with an avatar, a title, two rounded buttons, a
 * progress bar and a notification group. A subclass constructor hands these views in, and this
 * class declares no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.RoundCornersButton;

public abstract class ButtonsBinding extends ViewDataBinding {

  public final ImageView avatarImage;

  public final RoundCornersButton primaryButton;

  public final RoundCornersButton secondaryButton;

  public final Group grpNotification;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public ButtonsBinding(Object _bindingComponent, View _root,
      ImageView avatarImage, RoundCornersButton primaryButton,
      RoundCornersButton secondaryButton, Group group2,
      ProgressBar progressBar, TextView titleText) {
    // The 0 tells the base class that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.grpNotification = group2;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }
}
