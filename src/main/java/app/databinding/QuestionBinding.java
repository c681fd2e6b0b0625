/*
 * Base for a question answer row binding that holds the question, an answer callback of type
 * ChatMarker, a purchase StringCallback and the row, icon and text views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.onboarding.ChatMarker;
import se.velrivik.pitch.model.entities.response.onboarding.Question;
import se.velrivik.pitch.utils.StringCallback;

public abstract class QuestionBinding extends ViewDataBinding {
    public Question mQuestion;
    public ChatMarker mAnswerCallback;
    public StringCallback mPurchaseCallback;
    public final View answerRow;
    public final AppCompatImageView answerIcon;
    public final AppCompatTextView answerText;

    public QuestionBinding(Object obj, View view, View view2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        // Reserves one observable local-field slot for the subclass.
        super(obj, view, 1);
        this.answerRow = view2;
        this.answerIcon = appCompatImageView;
        this.answerText = appCompatTextView;
    }
}
