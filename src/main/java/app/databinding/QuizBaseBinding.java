package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.quiz.ui.QuizQuestionFragment;

public abstract class QuizBaseBinding extends ViewDataBinding {

  // bound values
  @Bindable
  public QuizQuestionFragment fragment;

  /**
   * Holds only the bindable fragment. There are no view fields.
   */
  public QuizBaseBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
