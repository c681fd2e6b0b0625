/*
 * Holds the icon, image and confirm button of a confirmation dialog, with a public field for the
 * dialog fragment; the count of 1 reserves one observed slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.miveTix.MiveTixConfirmedDialogFragment;

public abstract class MiveTixConfirmedBinding extends ViewDataBinding {
   public MiveTixConfirmedDialogFragment fragment;
   public final AppCompatImageView iconView;
   public final ImageView imageView;
   public final MaterialButton confirmButton;

   public MiveTixConfirmedBinding(Object bindingComponent, View root, AppCompatImageView iconView, ImageView imageView, MaterialButton materialButton) {
      super(bindingComponent, root, 1);
      this.iconView = iconView;
      this.imageView = imageView;
      // The button passed as materialButton is exposed as confirmButton.
      this.confirmButton = materialButton;
   }
}
