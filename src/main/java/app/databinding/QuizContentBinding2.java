/*
 * Binds the quiz content layout and handles its close button. The constructor passes the progress
 * view, timer and question pager to the base, keeps the close button and creates its click
 * callback; invalidateAll then schedules the pass that attaches it. A close click stops the timer,
 * pauses the story progress, shows a confirm dialog and observes the view model's error event with
 * a StoryPlaybackObserver bound to the fragment. Nothing is observed through the binding, so
 * onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ajansnaber.goztepe.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import app.callback.OnClickCallback;
import app.quiz.ui.CloseQuizDialog;
import app.quiz.ui.QuizViewModel;
import app.quiz.ui.StoryPlaybackObserver;
import se.velrivik.pitch.ui.fragment.social.QuizContentFragment;

public final class QuizContentBinding2 extends QuizContentBinding implements OnClickCallback.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spv_quiz, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.vp_questions, 4);
    }

    public final OnClickCallback closeListener;

    public final AppCompatImageView closeButton;

    /**
     * Bit 0x1 marks the fragment variable and 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public QuizContentBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QuizContentBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (StoriesProgressView) bindings[2],
                (Chronometer) bindings[3],
                (ViewPager2) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.closeButton = (AppCompatImageView) bindings[1];
        this.closeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.closeListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. Setting the fragment needs no view work,
        // because onClick reads this.fragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(this.closeListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int __internalId, View callbackArg) {
        // localize variables for thread safety
        QuizContentFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // The timer and the progress are both halted before the dialog is shown. The dialog
            // goes on the parent fragment manager under a fixed tag, and a click with no fragment
            // set is ignored.
            fragment.getBinding().timer.stop();

            StoriesProgressView progressView = fragment.getBinding().progressView;
            // pause the progress of the current story
            progressView.pause();

            new CloseQuizDialog().show(fragment.getParentFragmentManager(), "QUIT_QUIZ_DIALOG_FRAGMENT");

            // The observer is tied to the fragment's view lifecycle owner, so LiveData removes it
            // when that view is destroyed.
            fragment.getViewModel().getErrorEvent().observe(fragment.getViewLifecycleOwner(), new StoryPlaybackObserver(fragment));
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 61 is the fragment; any other id is refused with false.
        if (61 == variableId) {
            this.fragment = (QuizContentFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
