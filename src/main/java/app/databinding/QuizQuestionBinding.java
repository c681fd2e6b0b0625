/*
 * Shows a quiz question and its first four options on a text view and four buttons, and sends the
 * tapped option to the view model. The QuizQuestionFragment arrives through setVariable with id
 * 61, which sets bit 0x1. executeBindings then reads the fragment's question and writes the
 * question and option texts. The initial-bind bit 0x2 attaches four ClickListeners whose ids 1 to
 * 4 tell onClick which option index to answer. No LiveData is registered, so a changed question
 * reaches the views only when the fragment is set again or invalidateAll runs.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.quiz.ui.QuizQuestionFragment;
import app.quiz.ui.QuizViewModel;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;

public final class QuizQuestionBinding extends QuizBaseBinding implements ClickListener.ClickHandler {

    // Pending-change bits: 0x1 fragment, 0x2 initial bind; -1 marks everything dirty.
    public long dirtyFlags = -1L;
    public final AppCompatTextView questionText;
    public final MaterialButton option0Button;
    public final MaterialButton option1Button;
    public final MaterialButton option2Button;
    public final MaterialButton option3Button;
    public final ClickListener option2Listener;
    public final ClickListener option3Listener;
    public final ClickListener option0Listener;
    public final ClickListener option1Listener;

    public QuizQuestionBinding(final View view, final DataBindingComponent dataBindingComponent) {
        // Six slots with no id map: 0 is the scroll root, 1 the question text, and 2 to 5 the
        // option buttons in order.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private QuizQuestionBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(view, dataBindingComponent);
        ((NestedScrollView) bindings[0]).setTag(null);
        (this.questionText = (AppCompatTextView) bindings[1]).setTag(null);
        (this.option0Button = (MaterialButton) bindings[2]).setTag(null);
        (this.option1Button = (MaterialButton) bindings[3]).setTag(null);
        (this.option2Button = (MaterialButton) bindings[4]).setTag(null);
        (this.option3Button = (MaterialButton) bindings[5]).setTag(null);
        // Tagging the root view with this binding lets the binding be looked up again from its
        // view.
        view.setTag(R.id.dataBinding, this);
        // Each listener id is its option index plus one, and onClick relies on this: id 3 reads
        // options.get(2). The listeners exist before invalidateAll() so they are set when the initial-bind bit
        // is applied.
        this.option2Listener = new ClickListener(this, 3);
        this.option3Listener = new ClickListener(this, 4);
        this.option0Listener = new ClickListener(this, 1);
        this.option1Listener = new ClickListener(this, 2);
        // invalidateAll sets 0x2, which also falls in the 0x3 text mask. The first pass therefore
        // writes the texts (all null if no fragment is set yet) and attaches the listeners.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and zeroing the bits under one lock lets changes made during the pass mark
            // the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final QuizQuestionFragment fragment = this.fragment;
        String text = null;
        // 0x3 covers a new fragment (0x1) or the initial bind (0x2).
        final long questionDirty = 0x3L & dirty;
        String option0Text;
        String option3Text;
        String option1Text;
        String option2Text;
        if (questionDirty != 0L) {
            QuizQuestion question = null;
            if (fragment != null) {
                question = fragment.getQuestion();
            }
            List<QuizOption> options = null;
            if (question != null) {
                text = question.getText();
                options = question.getOptions();
            }
            QuizOption option0 = null;
            QuizOption option3 = null;
            QuizOption option1 = null;
            QuizOption option2 = null;
            // A non-null options list must hold at least four entries. With three options,
            // options.get(3) throws IndexOutOfBoundsException and the pass fails.
            if (options != null) {
                option0 = options.get(0);
                option3 = options.get(3);
                option1 = options.get(1);
                option2 = options.get(2);
            }
            // A null entry in the list leaves that button's text null.
            option0Text = option0 != null ? option0.getText() : null;
            option3Text = option3 != null ? option3.getText() : null;
            option1Text = option1 != null ? option1.getText() : null;
            option2Text = option2 != null ? option2.getText() : null;
        }
        else {
            // These nulls are never written, because the next block runs under the same
            // questionDirty test.
            option0Text = null;
            option3Text = null;
            option1Text = null;
            option2Text = null;
        }
        // Texts are written only when the fragment or initial-bind bit is set, so other passes
        // leave the buttons as they are.
        if (questionDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.questionText, text);
            TextViewBindings.setTextIfChanged(this.option0Button, option0Text);
            TextViewBindings.setTextIfChanged(this.option1Button, option1Text);
            TextViewBindings.setTextIfChanged(this.option2Button, option2Text);
            TextViewBindings.setTextIfChanged(this.option3Button, option3Text);
        }
        // Listeners are attached once. They read this.fragment at click time, so a later fragment
        // needs no reattach.
        if ((dirty & 0x2L) != 0L) {
            this.option0Button.setOnClickListener(this.option0Listener);
            this.option1Button.setOnClickListener(this.option1Listener);
            this.option2Button.setOnClickListener(this.option2Listener);
            this.option3Button.setOnClickListener(this.option3Listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits with the single initial-bind bit.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Each case subtracts one from the listener id to pick the option. Tapping option2Button
        // fires id 3, which reads options.get(2) and calls answerQuestion with the question id and
        // that option's id. A null fragment, question, options list or option ends the case
        // without answering.
        switch (sourceId) {
            case 1: {
                final QuizQuestionFragment fragment = this.fragment;
                if (fragment != null) {
                    final QuizViewModel viewModel = fragment.getViewModel();
                    final QuizQuestion question = fragment.getQuestion();
                    if (question != null) {
                        final int questionId = question.getId();
                        final List<QuizOption> options = question.getOptions();
                        if (options != null) {
                            final QuizOption option = options.get(0);
                            if (option != null) {
                                viewModel.answerQuestion(questionId, option.getId());
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                final QuizQuestionFragment fragment = this.fragment;
                if (fragment != null) {
                    final QuizViewModel viewModel = fragment.getViewModel();
                    final QuizQuestion question = fragment.getQuestion();
                    if (question != null) {
                        final int questionId = question.getId();
                        final List<QuizOption> options = question.getOptions();
                        if (options != null) {
                            final QuizOption option = options.get(1);
                            if (option != null) {
                                viewModel.answerQuestion(questionId, option.getId());
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                final QuizQuestionFragment fragment = this.fragment;
                if (fragment != null) {
                    final QuizViewModel viewModel = fragment.getViewModel();
                    final QuizQuestion question = fragment.getQuestion();
                    if (question != null) {
                        final int questionId = question.getId();
                        final List<QuizOption> options = question.getOptions();
                        if (options != null) {
                            final QuizOption option = options.get(2);
                            if (option != null) {
                                viewModel.answerQuestion(questionId, option.getId());
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                final QuizQuestionFragment fragment = this.fragment;
                if (fragment != null) {
                    final QuizViewModel viewModel = fragment.getViewModel();
                    final QuizQuestion question = fragment.getQuestion();
                    if (question != null) {
                        final int questionId = question.getId();
                        final List<QuizOption> options = question.getOptions();
                        if (options != null) {
                            // Index 3 needs at least four options in the list, or get throws.
                            final QuizOption option = options.get(3);
                            if (option != null) {
                                viewModel.answerQuestion(questionId, option.getId());
                            }
                        }
                    }
                }
                break;
            }
            // Ids outside 1 to 4 are ignored.
            default: {
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // 61 is the only variable id this binding takes; any other id is reported as not handled
        // by returning false.
        if (61 == variableId) {
            this.fragment = (QuizQuestionFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
