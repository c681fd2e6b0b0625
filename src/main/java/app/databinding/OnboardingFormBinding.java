/*
 * Abstract data binding base that exposes a form layout's views (three MaterialButtons, an
 * ImageView, two EditTexts, a subtitle text view and a FrameLayout) as public final fields, plus a
 * viewModel variable typed as SetNewPasswordFragment; a concrete subclass supplies the views
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import se.velrivik.pitch.ui.fragment.onboarding.v2.SetNewPasswordFragment;

/**
 * Holds the form's views as final references set once in the constructor. viewModel is not set
 * here and stays null until assigned.
 */
public abstract class OnboardingFormBinding extends ViewDataBinding {
  public SetNewPasswordFragment viewModel;
  public final com.google.android.material.button.MaterialButton btnOne;
  public final com.google.android.material.button.MaterialButton btnTwo;
  public final ImageView ivImage;
  public final android.widget.EditText bannerPrimary;
  public final MaterialTextView tvSubtitle;
  public final android.widget.EditText bannerSecondary;
  public final FrameLayout flContainer;
  public final com.google.android.material.button.MaterialButton btnSubmit;

  public OnboardingFormBinding(Object _bindingComponent, View _root,
      MaterialButton btnOne, MaterialButton btnTwo, ImageView ivImage, EditText bannerPrimary,
      MaterialTextView tvSubtitle, EditText bannerSecondary, FrameLayout flContainer,
      MaterialButton btnSubmit) {
    // The 4 is the local field count handed to ViewDataBinding: the number of observable slots,
    // with ids 0 to 3, that a subclass can register for change tracking.
    super(_bindingComponent, _root, 4);
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.ivImage = ivImage;
    this.bannerPrimary = bannerPrimary;
    this.tvSubtitle = tvSubtitle;
    this.bannerSecondary = bannerSecondary;
    this.flContainer = flContainer;
    this.btnSubmit = btnSubmit;
  }
}
