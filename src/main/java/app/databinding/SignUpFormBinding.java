/*
 * Abstract base for a sign-up form binding. It holds final references to a card, two text input
 * layouts with their edit fields, jersey name and number texts, a jersey image and layout, and a
 * title text. It also holds public variable fields and leaves the setters to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignUpFormBinding extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final TextInputLayout firstNameLayout;

  public final AppCompatEditText firstNameField;

  public final AppCompatTextView jerseyNameText;

  public final AppCompatTextView jerseyNumberText;

  public final TextInputLayout lastNameLayout;

  public final AppCompatEditText lastNameField;

  public final AppCompatImageView jerseyImage;

  public final ConstraintLayout jerseyLayout;

  public final AppCompatTextView titleText;

  /**
   * The boxed fields can hold null, whereas mPremium and mUseCompatPadding default to false.
   */
  public Float mScale;

  public Boolean mSquareCorners;

  public boolean mPremium;

  public Integer mTitleRes;

  public boolean mUseCompatPadding;

  public SignUpFormBinding(Object _bindingComponent, View _root, MaterialCardView cardView,
      TextInputLayout emailLayout, AppCompatEditText emailField, AppCompatTextView titleView,
      AppCompatTextView subtitleView, TextInputLayout passwordLayout,
      AppCompatEditText passwordField, AppCompatImageView iconView, ConstraintLayout rootLayout,
      AppCompatTextView messageView) {
    // Passes 1 as the count of observed local fields. The views are stored in parameter order, so
    // a subclass must pass them in exactly that order.
    super(_bindingComponent, _root, 1);
    this.cardView = cardView;
    this.firstNameLayout = emailLayout;
    this.firstNameField = emailField;
    this.jerseyNameText = titleView;
    this.jerseyNumberText = subtitleView;
    this.lastNameLayout = passwordLayout;
    this.lastNameField = passwordField;
    this.jerseyImage = iconView;
    this.jerseyLayout = rootLayout;
    this.titleText = messageView;
  }

  public abstract void setScale(Float scale);

  public abstract void setPremium(boolean premium);

  public abstract void setTitleRes(Integer titleRes);

  public abstract void setUseCompatPadding(boolean useCompatPadding);
}
