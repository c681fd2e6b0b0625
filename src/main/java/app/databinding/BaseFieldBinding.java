package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.quiz.ui.QuizQuestionFragment;

/**
 * The binding base of the image quiz question layouts (fragment_quiz_one_image and
 * fragment_quiz_two_images): only the bound question fragment, which the subclasses read as listener.
 */
public abstract class BaseFieldBinding extends ViewDataBinding {

  // bound values
  @Bindable
  public QuizQuestionFragment listener;

  public BaseFieldBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
