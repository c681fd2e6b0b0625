/*
 * Shows a quiz question's text, image and four option texts, and turns a tap on an option button
 * into an answer sent to the quiz view model. The only variable is the QuizQuestionFragment given
 * through setVariable, which marks bit 1. executeBindings asks the fragment for the current
 * question and fills the views. Each option's click callback, identified by source ids 1 to 4,
 * asks the fragment again at tap time for the question, its options and the view model. Bit 2 is
 * the full rebind, which also wires the click listeners.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.quiz.ui.QuizQuestionFragment;
import app.quiz.ui.QuizViewModel;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;

public final class QuizQuestionBinding2 extends BaseFieldBinding implements ClickCallback.ClickHandler {
    public long dirtyFlags;
    public final AppCompatImageView questionImage;
    public final AppCompatTextView questionText;
    public final MaterialButton optionOneButton;
    public final MaterialButton optionTwoButton;
    public final MaterialButton optionThreeButton;
    public final MaterialButton optionFourButton;
    public final ClickCallback optionOneClickListener;
    public final ClickCallback optionThreeClickListener;
    public final ClickCallback optionTwoClickListener;
    public final ClickCallback optionFourClickListener;

    public QuizQuestionBinding2(View view, DataBindingComponent bindingComponent) {
        // mapBindings gathers seven tagged views: the scroll root, the image, the question text
        // and four option buttons.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, null));
    }

    private QuizQuestionBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(view, bindingComponent);
        this.dirtyFlags = -1;
        ((NestedScrollView) views[0]).setTag(null);
        this.questionImage = (AppCompatImageView) views[1];
        this.questionImage.setTag(null);
        this.questionText = (AppCompatTextView) views[2];
        this.questionText.setTag(null);
        this.optionOneButton = (MaterialButton) views[3];
        this.optionOneButton.setTag(null);
        this.optionTwoButton = (MaterialButton) views[4];
        this.optionTwoButton.setTag(null);
        this.optionThreeButton = (MaterialButton) views[5];
        this.optionThreeButton.setTag(null);
        this.optionFourButton = (MaterialButton) views[6];
        this.optionFourButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids 1, 2, 3 and 4 map to option indexes 0, 1, 2 and 3 in onClick. The field names
        // follow the button each callback is attached to below, not the order in which they are
        // created.
        this.optionOneClickListener = new ClickCallback(this, 1);
        this.optionThreeClickListener = new ClickCallback(this, 3);
        this.optionTwoClickListener = new ClickCallback(this, 2);
        this.optionFourClickListener = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 drives both the content block under mask 3 and the listener-wiring block.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under the lock lets a setVariable call made during binding
            // leave fresh bits for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuizQuestionFragment quizQuestionFragment = this.listener;
        String text = null;
        String image = null;
        String optionOneText = null;
        String optionTwoText = null;
        String optionThreeText = null;
        String optionFourText = null;
        if ((dirty & 3) != 0) {
            // With no fragment or no question, the text, image and all option texts stay null, so
            // the views are cleared.
            QuizQuestion question = quizQuestionFragment != null ? quizQuestionFragment.getQuestion() : null;
            List<QuizOption> options;
            if (question != null) {
                text = question.getText();
                options = question.getOptions();
                image = question.getImage();
            } else {
                options = null;
            }
            QuizOption optionOne;
            QuizOption optionFour;
            QuizOption optionTwo;
            QuizOption optionThree;
            // A present options list must hold at least four entries, because indexes 0 to 3 are
            // read with no size check and get on a shorter list throws. A null entry only leaves
            // that button's text null.
            if (options != null) {
                optionOne = options.get(0);
                optionFour = options.get(3);
                optionTwo = options.get(1);
                optionThree = options.get(2);
            } else {
                optionOne = null;
                optionFour = null;
                optionTwo = null;
                optionThree = null;
            }
            optionOneText = optionOne != null ? optionOne.getText() : null;
            optionFourText = optionFour != null ? optionFour.getText() : null;
            optionTwoText = optionTwo != null ? optionTwo.getText() : null;
            optionThreeText = optionThree != null ? optionThree.getText() : null;
        }
        if ((dirty & 3) != 0) {
            // Only the image URL is supplied; every other loading option is passed as null.
            ViewExtensionsKt.loadImageWithOptions(this.questionImage, image, null, null, null, null, null, null);
            TextViewBindings.setTextIfChanged(this.questionText, text);
            TextViewBindings.setTextIfChanged(this.optionOneButton, optionOneText);
            TextViewBindings.setTextIfChanged(this.optionTwoButton, optionTwoText);
            TextViewBindings.setTextIfChanged(this.optionThreeButton, optionThreeText);
            TextViewBindings.setTextIfChanged(this.optionFourButton, optionFourText);
        }
        // The listeners depend only on this binding, so they are set on a full rebind and not
        // again when the fragment changes.
        if ((dirty & 2) != 0) {
            this.optionOneButton.setOnClickListener(this.optionOneClickListener);
            this.optionTwoButton.setOnClickListener(this.optionTwoClickListener);
            this.optionThreeButton.setOnClickListener(this.optionThreeClickListener);
            this.optionFourButton.setOnClickListener(this.optionFourClickListener);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id but 61 returns false, telling the caller this layout has no such variable.
        if (61 != variableId) {
            return false;
        }
        this.listener = (QuizQuestionFragment) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each branch reads the fragment at tap time, so the answer always goes to the question it
        // currently holds. For example, tapping the third button gives source 3, which reads
        // options.get(2) and calls answerQuestion with the question id and that option's id. A
        // null fragment, question, options list or option makes the tap do nothing.
        if (sourceId == 1) {
            QuizQuestionFragment quizQuestionFragment = this.listener;
            if (quizQuestionFragment != null) {
                QuizViewModel viewModel = quizQuestionFragment.getViewModel();
                QuizQuestion question = quizQuestionFragment.getQuestion();
                if (question != null) {
                    int id = question.getId();
                    List<QuizOption> options = question.getOptions();
                    if (options != null) {
                        QuizOption option = options.get(0);
                        if (option != null) {
                            viewModel.answerQuestion(id, option.getId());
                        }
                    }
                }
            }
        } else if (sourceId == 2) {
            QuizQuestionFragment quizQuestionFragment = this.listener;
            if (quizQuestionFragment != null) {
                QuizViewModel viewModel = quizQuestionFragment.getViewModel();
                QuizQuestion question = quizQuestionFragment.getQuestion();
                if (question != null) {
                    int id = question.getId();
                    List<QuizOption> options = question.getOptions();
                    if (options != null) {
                        QuizOption option = options.get(1);
                        if (option != null) {
                            viewModel.answerQuestion(id, option.getId());
                        }
                    }
                }
            }
        } else if (sourceId == 3) {
            QuizQuestionFragment quizQuestionFragment = this.listener;
            if (quizQuestionFragment != null) {
                QuizViewModel viewModel = quizQuestionFragment.getViewModel();
                QuizQuestion question = quizQuestionFragment.getQuestion();
                if (question != null) {
                    int id = question.getId();
                    List<QuizOption> options = question.getOptions();
                    if (options != null) {
                        QuizOption option = options.get(2);
                        if (option != null) {
                            viewModel.answerQuestion(id, option.getId());
                        }
                    }
                }
            }
        } else if (sourceId == 4) {
            QuizQuestionFragment quizQuestionFragment = this.listener;
            if (quizQuestionFragment != null) {
                QuizViewModel viewModel = quizQuestionFragment.getViewModel();
                QuizQuestion question = quizQuestionFragment.getQuestion();
                if (question != null) {
                    int id = question.getId();
                    List<QuizOption> options = question.getOptions();
                    if (options != null) {
                        QuizOption option = options.get(3);
                        if (option != null) {
                            viewModel.answerQuestion(id, option.getId());
                        }
                    }
                }
            }
        }
    }
}
