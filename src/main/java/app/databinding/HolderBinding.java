/*
 * Abstract binding base that only carries a CloseQuizDialog in mViewModel and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.quiz.ui.CloseQuizDialog;

public abstract class HolderBinding extends ViewDataBinding {
  public CloseQuizDialog mViewModel;

  public HolderBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
