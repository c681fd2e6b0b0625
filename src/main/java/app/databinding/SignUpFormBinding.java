package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the sign-up form views and the bound values. The setters are left to subclasses.
 */
public abstract class SignUpFormBinding extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final TextInputLayout emailLayout;

  public final AppCompatEditText emailField;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final TextInputLayout passwordLayout;

  public final AppCompatEditText passwordField;

  public final AppCompatImageView iconView;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView messageView;

  /**
   * Boxed values stay null until set, so code that reads them must handle null.
   */
  public Float progress;

  public Boolean selected;

  /**
   * Primitive flags start as false.
   */
  public boolean error;

  public Integer count;

  public boolean loading;

  public SignUpFormBinding(Object _bindingComponent, View _root, MaterialCardView cardView,
      TextInputLayout emailLayout, AppCompatEditText emailField, AppCompatTextView titleView,
      AppCompatTextView subtitleView, TextInputLayout passwordLayout,
      AppCompatEditText passwordField, AppCompatImageView iconView, ConstraintLayout rootLayout,
      AppCompatTextView messageView) {
    super(_bindingComponent, _root, 1);
    this.cardView = cardView;
    this.emailLayout = emailLayout;
    this.emailField = emailField;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.passwordLayout = passwordLayout;
    this.passwordField = passwordField;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.messageView = messageView;
  }

  public abstract void setProgress(Float progress);

  public abstract void setError(boolean error);

  public abstract void setCount(Integer count);

  public abstract void setLoading(boolean loading);
}
