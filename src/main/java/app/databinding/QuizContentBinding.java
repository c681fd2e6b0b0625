/*
 * Abstract binding base for a quiz screen that holds a StoriesProgressView, a Chronometer timer
 * and a ViewPager2, plus a QuizContentFragment variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import se.velrivik.pitch.ui.fragment.social.QuizContentFragment;

public abstract class QuizContentBinding extends ViewDataBinding {
   public QuizContentFragment fragment;
   public final StoriesProgressView progressView;
   public final Chronometer timer;
   public final ViewPager2 pager;

   public QuizContentBinding(Object component, View root, StoriesProgressView progressView, Chronometer timer, ViewPager2 pager) {
      // No observable-field slots are reserved, and fragment is left unset here.
      super(component, root, 0);
      this.progressView = progressView;
      this.timer = timer;
      this.pager = pager;
   }
}
