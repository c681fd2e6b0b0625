/*
 * Binds one quiz question row: the question stored in the inherited container field becomes a
 * formatted question line, a formatted answer line and a pair of icon flags. Setting variable 87
 * stores the question and sets bit 0x1, and invalidateAll sets 0x2. executeBindings runs its
 * single update block when either bit is present, reading the question's order, text, correct
 * option and checkCorrect result.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class QuizQuestionItemBinding extends FrameLayoutBinding2 {

    public final AppCompatTextView questionText;
    public final AppCompatTextView answerText;
    public final AppCompatImageView wrongIcon;
    public final AppCompatImageView correctIcon;


    /**
     * Bit 0x1 marks a new question and 0x2 a full rebind; -1 only lasts until the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public QuizQuestionItemBinding(View root, DataBindingComponent component) {
        super(root, 0, component);
        // Slot 0 is the root LinearLayout and slots 1 to 4 are the two texts and the two icons.
        final Object[] bindings = ViewDataBinding.mapBindings(component, root, 5, null, null);
        this.questionText = (AppCompatTextView) bindings[1];
        this.questionText.setTag(null);
        this.answerText = (AppCompatTextView) bindings[2];
        this.answerText.setTag(null);
        this.wrongIcon = (AppCompatImageView) bindings[3];
        this.wrongIcon.setTag(null);
        this.correctIcon = (AppCompatImageView) bindings[4];
        this.correctIcon.setTag(null);

        final LinearLayout layout = (LinearLayout) bindings[0];
        layout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // container is the field setVariable fills with the question, read back here with a cast.
        final QuizQuestion question = (QuizQuestion) container;

        boolean isCorrectAnswer = false;
        boolean isWrongAnswer = false;

        String questionTextValue = null;
        String answerTextValue = null;

        int questionValue = 0;

        String text = null;
        QuizOption correctAnswer = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null question, isCorrectAnswer stays false, the order is 0, and the text and
            // correct option stay null; both strings are still formatted.
            if (question != null) {
                isCorrectAnswer = question.checkCorrect();
                questionValue = question.getOrder();
                correctAnswer = question.getCorrectAnswer();
                text = question.getText();
            }

            isWrongAnswer = !isCorrectAnswer;
            // The question_text resource receives the order as its first argument and the question
            // text as its second.
            questionTextValue = String.format(questionText.getResources().getString(R.string.question_text), questionValue, text);

            String questionAnswerValue = null;
            if (correctAnswer != null) {
                questionAnswerValue = correctAnswer.getText();
            }
            // question_answer receives the correct option's text, or null when there is no correct
            // option.
            answerTextValue = String.format(answerText.getResources().getString(R.string.question_answer), questionAnswerValue);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.questionText, questionTextValue);
            TextViewBindings.setTextIfChanged(this.answerText, answerTextValue);
            // The wrong icon gets isCorrectAnswer and the correct icon gets its negation, so the
            // two icons always receive opposite gone flags; for example, a correct answer passes
            // true to wrongIcon and false to correctIcon.
            ViewExtensionsKt.setGoneState(this.wrongIcon, isCorrectAnswer);
            ViewExtensionsKt.setGoneState(this.correctIcon, isWrongAnswer);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean result = true;

        if (87 == variableId) {
            this.container = (QuizQuestion) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            // Only id 87 is accepted; other ids return false.
            result = false;
        }
        return result;
    }
}
