/*
 * Shows a quiz question with two answer options and turns a tap on either option button into an
 * answer for the view model. The QuizQuestionFragment set through setVariable is the only data
 * source. executeBindings reads the question and its first two options from it and fills the text
 * and image views. Two ClickCallback objects, created with ids 1 and 2, send taps back into
 * onClick, which looks the question up again at tap time and calls answerQuestion with the
 * question id and the chosen option id. Changes are tracked in dirtyFlags under the object's lock,
 * as with the other bindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallback;
import app.quiz.ui.QuizQuestionFragment;
import app.quiz.ui.QuizViewModel;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class QuizQuestionBinding4 extends BaseFieldBinding implements ClickCallback.Listener {

    /**
     * Tap handler for the first option button. It reports id 1 to onClick, which answers with
     * option 0.
     */
    public final ClickCallback firstOptionCallback;

    /**
     * Tap handler for the second option button. It reports id 2 to onClick, which answers with
     * option 1.
     */
    public final ClickCallback secondOptionCallback;

    /**
     * Pending-change bits: 1 means the fragment variable changed and 2 means a full refresh was
     * requested. Only bit 2 attaches the click listeners.
     */
    public long dirtyFlags;

    public final AppCompatTextView questionText;

    public final AppCompatImageView firstOptionImage;

    public final MaterialButton firstOptionButton;

    public final MaterialButton secondOptionButton;

    public final AppCompatImageView secondOptionImage;

    public QuizQuestionBinding4(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout has six tagged views and no id-only views, so neither included layouts nor an
        // id map is passed.
        this(ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null), view, bindingComponent);
    }

    private QuizQuestionBinding4(Object[] bindings, View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(view, bindingComponent);
        // All bits are set so the binding counts as pending during construction. invalidateAll at
        // the end narrows this to bit 2.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        this.questionText = (AppCompatTextView) bindings[1];
        this.questionText.setTag(null);
        this.firstOptionImage = (AppCompatImageView) bindings[2];
        this.firstOptionImage.setTag(null);
        this.firstOptionButton = (MaterialButton) bindings[3];
        this.firstOptionButton.setTag(null);
        this.secondOptionButton = (MaterialButton) bindings[4];
        this.secondOptionButton.setTag(null);
        this.secondOptionImage = (AppCompatImageView) bindings[5];
        this.secondOptionImage.setTag(null);
        // Registers this binding on the root view for later lookup. The callbacks are built after
        // the views and before invalidateAll, because the first rebind attaches them.
        view.setTag(R.id.dataBinding, this);
        this.secondOptionCallback = new ClickCallback(this, 2);
        this.firstOptionCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fragment is read once per pass. A fragment swapped in while this pass runs is picked
        // up by the next pass, since setVariable sets bit 1 again.
        QuizQuestionFragment quizQuestionFragment = this.listener;
        String str = null;
        // Bit 1 or bit 2 refreshes the question text and both options. A null fragment, question
        // or options list leaves every value null, so the views are cleared.
        long j2 = j & 3;
        String text;
        String text2;
        String image;
        String image2;
        if (j2 != 0) {
            QuizQuestion question;
            if (quizQuestionFragment != null) {
                question = quizQuestionFragment.getQuestion();
            } else {
                question = null;
            }
            List<QuizOption> options;
            if (question != null) {
                str = question.getText();
                options = question.getOptions();
            } else {
                options = null;
                str = null;
            }
            QuizOption firstOption;
            QuizOption secondOption;
            if (options != null) {
                // Indexes 0 and 1 are read directly, so a non-null options list needs at least two
                // entries. With fewer entries, get throws IndexOutOfBoundsException. Any entries
                // past the second are not shown.
                firstOption = options.get(0);
                secondOption = options.get(1);
            } else {
                secondOption = null;
                firstOption = null;
            }
            if (firstOption != null) {
                image = firstOption.getImage();
                text = firstOption.getText();
            } else {
                text = null;
                image = null;
            }
            if (secondOption != null) {
                image2 = secondOption.getImage();
                text2 = secondOption.getText();
            } else {
                text2 = null;
                image2 = null;
            }
        } else {
            text2 = null;
            image2 = null;
            text = null;
            image = null;
        }
        if (j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, str);
            // The image address goes to loadImageWithOptions with every other option left null. A
            // null address is passed through unchanged.
            ViewExtensionsKt.loadImageWithOptions(this.firstOptionImage, image, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstOptionButton, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondOptionButton, text2);
            ViewExtensionsKt.loadImageWithOptions(this.secondOptionImage, image2, null, null, null, null, null, null);
        }
        // The listeners are attached only on a full refresh (bit 2). The callbacks never change,
        // so setting the fragment variable alone does not need to attach them again.
        if ((j & 2) != 0) {
            this.firstOptionButton.setOnClickListener(this.firstOptionCallback);
            this.secondOptionButton.setOnClickListener(this.secondOptionCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending rebind while any change bit is still set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, replacing any other bits. Bit 2 both refreshes the content (it
            // falls inside mask 3) and attaches the listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered here, so a change notification never marks this
        // binding dirty.
        return false;
    }

    @Override // app.callback.ClickCallback.Listener
    public final void onClick(int i, View view) {
        // Each null check along the chain (fragment, question, options, chosen option) stores its
        // result in present. Any missing link ends the tap without calling the view model.
        int present;
        if (i != 1) {
            // Id 2 is the second option button, so options index 1 is answered. The question is
            // read again here, so the answer matches what the fragment holds at the moment of the
            // tap, not what was last bound.
            if (i == 2) {
                QuizQuestionFragment quizQuestionFragment = this.listener;
                if (quizQuestionFragment != null) {
                    present = 1;
                } else {
                    present = 0;
                }
                if (present != 0) {
                    // The view model from getViewModel is used without a null check once the
                    // fragment is present.
                    QuizViewModel viewModel = quizQuestionFragment.getViewModel();
                    QuizQuestion question = quizQuestionFragment.getQuestion();
                    if (question != null) {
                        present = 1;
                    } else {
                        present = 0;
                    }
                    if (present != 0) {
                        int id = question.getId();
                        List<QuizOption> options = question.getOptions();
                        if (options != null) {
                            present = 1;
                        } else {
                            present = 0;
                        }
                        if (present != 0) {
                            QuizOption quizOption = options.get(1);
                            if (quizOption != null) {
                                present = 1;
                            } else {
                                present = 0;
                            }
                            if (present != 0) {
                                // Sends the question id together with the id of the option that
                                // was tapped.
                                viewModel.answerQuestion(id, quizOption.getId());
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Id 1 is the first option button. The checks are the same as above, but options index 0
        // is answered.
        QuizQuestionFragment quizQuestionFragment2 = this.listener;
        if (quizQuestionFragment2 != null) {
            present = 1;
        } else {
            present = 0;
        }
        if (present != 0) {
            QuizViewModel viewModel2 = quizQuestionFragment2.getViewModel();
            QuizQuestion question2 = quizQuestionFragment2.getQuestion();
            if (question2 != null) {
                present = 1;
            } else {
                present = 0;
            }
            if (present != 0) {
                int id2 = question2.getId();
                List<QuizOption> options2 = question2.getOptions();
                if (options2 != null) {
                    present = 1;
                } else {
                    present = 0;
                }
                if (present != 0) {
                    QuizOption quizOption2 = options2.get(0);
                    if (quizOption2 != null) {
                        present = 1;
                    } else {
                        present = 0;
                    }
                    if (present != 0) {
                        viewModel2.answerQuestion(id2, quizOption2.getId());
                    }
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Handles only variable id 61, which sets the fragment and marks bit 1. Any other id
        // returns false. An object that is not a QuizQuestionFragment fails the cast.
        if (i != 61) {
            return false;
        }
        this.listener = (QuizQuestionFragment) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding that variable 61 changed. requestRebind then
        // schedules executeBindings to redraw the question.
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }
}
