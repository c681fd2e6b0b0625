/*
 * Binds a two-option quiz question to the QuizQuestionFragment that setVariable id 61 stores in
 * the inherited fragment field. executeBindings() reads the fragment's current question and fills
 * the question text, the image and the two option buttons from the first two options; each value
 * is null wherever a link in that chain is missing. Each option button has a ClickCallback that
 * carries its id. onClick uses that id to pick option 0 or 1 and passes the question id and the
 * option id to the fragment's QuizViewModel.answerQuestion. The question is read afresh on each
 * pass and click, so a changed question appears once setVariable or invalidateAll() marks the
 * binding dirty.
 */
package app.databinding;

import android.view.View;

import app.callback.ClickCallback;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.quiz.ui.QuizQuestionFragment;
import app.quiz.ui.QuizViewModel;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class QuizQuestionBinding3 extends QuizBaseBinding implements ClickCallback.Listener {
    public final MaterialButton option1Button;
    public final AppCompatImageView questionImage;
    public final AppCompatTextView questionText;
    public final ClickCallback option2Listener;
    public final ClickCallback option1Listener;
    /**
     * Replaced with 2 by invalidateAll() at the end of the constructor, so the first pass sees only bit 0x2.
     */
    public long mDirtyFlags = -1L;
    public final MaterialButton option2Button;

    public QuizQuestionBinding3(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // Five slots: 0 is the NestedScrollView root, 1 the image, 2 the question text, and 3 and
        // 4 the option buttons.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);
        this.option1Button = (MaterialButton) bindings[3];
        this.option1Button.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.questionImage = (AppCompatImageView) bindings[1];
        this.questionImage.setTag(null);
        this.questionText = (AppCompatTextView) bindings[2];
        this.questionText.setTag(null);
        this.option2Button = (MaterialButton) bindings[4];
        this.option2Button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the cases onClick switches on: 1 answers with the first option, 2 with
        // the second.
        this.option2Listener = new ClickCallback(this, 2);
        this.option1Listener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    /**
     * Bit 0x1 is set when the listener changes and bit 0x2 by invalidateAll(); either one rebinds the
     * question, image and option texts. The flags are copied and cleared under the lock, so a
     * change made during the pass stays set for the next one.
     */
    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuizQuestionFragment listener = this.fragment;
        final long n = mDirtyFlags & 0x3L;
        String text = null;
        String image = null;
        String option1Text = null;
        String option2Text = null;
        if (n != 0L) {
            QuizQuestion question;
            if (listener != null) {
                // The question is fetched from the fragment on each pass and is not stored in the
                // binding.
                question = listener.getQuestion();
            } else {
                question = null;
            }
            List<QuizOption> options = null;
            if (question != null) {
                text = question.getText();
                options = question.getOptions();
                image = question.getImage();
            }
            QuizOption option = null;
            QuizOption option2 = null;
            // The list is indexed directly at 0 and 1, so it must hold at least two options; a
            // null entry only leaves that button's text null.
            if (options != null) {
                option = options.get(0);
                option2 = options.get(1);
            }
            if (option != null) {
                option1Text = option.getText();
            }
            if (option2 != null) {
                option2Text = option2.getText();
            }
        }
        if (n != 0L) {
            // When there is no question, a null image string is still passed to the loader.
            ViewExtensionsKt.loadImageWithOptions(this.questionImage, image, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option1Button, option1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option2Button, option2Text);
        }
        // Click listeners are attached only after invalidateAll(); a new listener (bit 0x1) alone does not
        // reattach them.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.option1Button.setOnClickListener(this.option1Listener);
            this.option2Button.setOnClickListener(this.option2Listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            case 2: {
                final QuizQuestionFragment listener = this.fragment;
                if (listener != null) {
                    final QuizViewModel viewModel = listener.getViewModel();
                    final QuizQuestion question = listener.getQuestion();
                    if (question != null) {
                        final int id = question.getId();
                        final List<QuizOption> options = question.getOptions();
                        if (options != null) {
                            // Case 2 belongs to option2Button, so it answers with the option at
                            // index 1.
                            final QuizOption option = options.get(1);
                            if (option != null) {
                                // The answer is sent as the question id plus the chosen option's
                                // id; a missing question, list or option makes the click do
                                // nothing.
                                viewModel.answerQuestion(id, option.getId());
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                final QuizQuestionFragment listener2 = this.fragment;
                if (listener2 != null) {
                    final QuizViewModel viewModel2 = listener2.getViewModel();
                    final QuizQuestion question2 = listener2.getQuestion();
                    if (question2 != null) {
                        final int id2 = question2.getId();
                        final List<QuizOption> options2 = question2.getOptions();
                        if (options2 != null) {
                            // Case 1 belongs to option1Button and answers with index 0 in the same
                            // way.
                            final QuizOption option2 = options2.get(0);
                            if (option2 != null) {
                                viewModel2.answerQuestion(id2, option2.getId());
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (61 == n) {
            // notifyPropertyChanged(61) tells observers of this binding that the fragment variable
            // changed, and requestRebind() schedules the pass that reads it.
            this.fragment = (QuizQuestionFragment) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
