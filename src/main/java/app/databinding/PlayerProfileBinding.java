/*
 * Abstract binding base for a player profile screen. It holds its app bar, header and content
 * layouts, the photo, the name, age, position and height text, and the back and follow buttons,
 * plus a PlayerProfileFragment variable for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

public abstract class PlayerProfileBinding extends ViewDataBinding {
   public final AppBarLayout appBar;
   public final AppCompatImageButton backButton;
   public final AppCompatTextView ageText;
   public final ConstraintLayout contentLayout;
   /**
    * The constructor does not set this and no setter is declared here, so it stays null until
    * assigned elsewhere.
    */
   public PlayerProfileFragment fragment;
   public final MaterialButton followButton;
   public final ConstraintLayout headerLayout;
   public final AppCompatTextView heightText;
   public final AppCompatTextView nameText;
   public final AppCompatImageView photoImage;
   public final AppCompatTextView positionText;

   /**
    * Parameters arrive in a different order from the field declarations, and subclasses must pass
    * views in exactly this order.
    */
   public PlayerProfileBinding(Object component, View root, AppCompatTextView nameText, AppBarLayout appBar, AppCompatImageView photoImage, AppCompatImageButton backButton, MaterialButton followButton, ConstraintLayout headerLayout, AppCompatTextView ageText, AppCompatTextView positionText, AppCompatTextView heightText, ConstraintLayout contentLayout) {
      // Reserves five observable-field slots for subclasses to register observers in.
      super(component, root, 5);
      this.nameText = nameText;
      this.appBar = appBar;
      this.photoImage = photoImage;
      this.backButton = backButton;
      this.followButton = followButton;
      this.headerLayout = headerLayout;
      this.ageText = ageText;
      this.positionText = positionText;
      this.heightText = heightText;
      this.contentLayout = contentLayout;
   }
}
