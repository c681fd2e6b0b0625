/*
 * Binds one quiz card: its title, background image, participant count, the user's score and a
 * better-than line, plus a button that reports the card's quiz to an ItemClickListener. Setting a
 * Quiz (variable 87) or a listener (variable 172) marks a dirty bit and requests a rebind.
 * executeBindings recomputes every quiz-derived value when the quiz bit or the full-invalidate bit
 * is set, and shows or hides views from those values. Nothing is observed, so changes inside the
 * same Quiz object appear only after the quiz is set again or the binding is invalidated.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.chat.listeners.ItemClickListener;
import app.binding2.TextViewBindings;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.model.entities.social.QuizScore;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class QuizCardBinding extends PurchaseCardBinding implements ClickListener.Listener {
    /**
     * Layout ids of views with no binding expressions, mapped to slots 10 to 13 of the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 click listener, 0x2 quiz, 0x4 full invalidate.
     */
    public long mDirtyFlags = -1L;
    public final ImageView quizImage;
    public final View separatorView;
    public final TextView participantsText;
    public final AppCompatTextView answersText;
    public final AppCompatTextView betterThanLabel;
    public final AppCompatTextView betterThanText;
    /**
     * Built with this binding and id 1, and set as sixthView's click listener so its clicks reach
     * onClick.
     */
    public final ClickListener mListener;
    public Quiz mQuiz;
    public ItemClickListener mClickListener;

    static {
        sViewsWithIds.put(R.id.tv_badge, 10);
        sViewsWithIds.put(R.id.iv_quiz_image, 11);
        sViewsWithIds.put(R.id.tv_results, 12);
        sViewsWithIds.put(R.id.separator, 13);
    }

    public QuizCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills 14 slots; slots 10 to 13 come from sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private QuizCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[9], (ImageView) bindings[11], (View) bindings[13], (MaterialButton) bindings[3], (AppCompatTextView) bindings[10], (TextView) bindings[5], (LinearLayout) bindings[12]);
        ((MaterialButton) this.sixthView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.quizImage = (ImageView) bindings[1];
        this.quizImage.setTag(null);
        this.separatorView = (View) bindings[2];
        this.separatorView.setTag(null);
        this.participantsText = (TextView) bindings[4];
        this.participantsText.setTag(null);
        this.answersText = (AppCompatTextView) bindings[6];
        this.answersText.setTag(null);
        this.betterThanLabel = (AppCompatTextView) bindings[7];
        this.betterThanLabel.setTag(null);
        this.betterThanText = (AppCompatTextView) bindings[8];
        this.betterThanText.setTag(null);
        ((MaterialButton) this.firstView).setTag(null);
        ((TextView) this.secondView).setTag(null);
        // Root carries this binding under R.id.dataBinding so it can be looked up again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        this.mListener = new ClickListener(this, 1);
        // Starts with only 0x4 set, which lies inside the 0x6 quiz mask and also installs the
        // click listener, so the first pass binds everything.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough: it falls inside the quiz mask and is the bit that installs the
            // listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 172 stores the click listener and marks 0x1. No view depends on that bit alone,
        // because onClick reads mClickListener when clicked. Id 87 goes through setQuiz. Both
        // return true, and any other id returns false.
        if (172 == variableId) {
            this.mClickListener = (ItemClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(172);
            requestRebind();
        } else {
            if (87 != variableId) {
                return false;
            }
            setQuiz((Quiz) variable);
        }
        return true;
    }

    public final void setQuiz(Quiz quiz) {
        // Marks 0x2 so the next pass recomputes all quiz-derived text and visibility.
        this.mQuiz = quiz;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Quiz quiz = this.mQuiz;
        // Quiz values are recomputed when the quiz changed (0x2) or on a full invalidate (0x4).
        long quizDirty = 0x6L & dirtyFlags;
        String quizTitle;
        boolean quizBackgroundImageEmpty;
        boolean quizNotPremium;
        String quizAnswersText;
        String quizBetterThanText;
        String quizBackgroundImage;
        boolean quizNotAnswered;
        String quizParticipantsText;
        boolean quizScoreBetterThenNull;

        if (quizDirty != 0L) {
            boolean quizAnswered;
            boolean quizPremium;
            Integer quizParticipants;
            QuizScore quizScore;
            // A null quiz gives a null image and title, not answered and not premium, so
            // sixthView, firstView, the image and the separator are all gone.
            if (quiz != null) {
                quizBackgroundImage = quiz.getBackgroundImage();
                quizAnswered = quiz.isAnswered();
                quizPremium = quiz.getPremium();
                quizTitle = quiz.getTitle();
                quizParticipants = quiz.getParticipants();
                quizScore = quiz.getScore();
            } else {
                quizScore = null;
                quizBackgroundImage = null;
                quizAnswered = false;
                quizPremium = false;
                quizTitle = null;
                quizParticipants = null;
            }
            // TextUtils.isEmpty is true for both null and an empty string, and either one hides
            // the image and the separator.
            quizBackgroundImageEmpty = TextUtils.isEmpty(quizBackgroundImage);
            quizNotAnswered = !quizAnswered;
            quizNotPremium = !quizPremium;
            // The participant count, which may be null, is formatted into the quiz_participants
            // resource string.
            quizParticipantsText = String.format(this.participantsText.getResources().getString(R.string.quiz_participants), quizParticipants);

            Double quizScoreBetterThen;
            int quizScoreTotalAnswersInt;
            int quizScoreCorrectAnswersInt;
            int quizScorePercentageBetterThanInt;
            // With no score, every count is 0 and the better-than value is treated as null.
            if (quizScore != null) {
                quizScoreBetterThen = quizScore.getBetterThen();
                quizScoreTotalAnswersInt = quizScore.getTotalAnswers();
                quizScoreCorrectAnswersInt = quizScore.getCorrectAnswers();
                quizScorePercentageBetterThanInt = quizScore.getPercentageBetterThan();
            } else {
                quizScorePercentageBetterThanInt = 0;
                quizScoreTotalAnswersInt = 0;
                quizScoreBetterThen = null;
                quizScoreCorrectAnswersInt = 0;
            }
            // Visibility keys on getBetterThen(), while the text uses getPercentageBetterThan().
            // When the former is null, the label and the text are gone whatever the percentage is.
            quizScoreBetterThenNull = quizScoreBetterThen == null;
            // For example, 7 correct out of 10 gives "7/10", and no score gives "0/0".
            quizAnswersText = String.format("%d/%d", Integer.valueOf(quizScoreCorrectAnswersInt), Integer.valueOf(quizScoreTotalAnswersInt));
            quizBetterThanText = String.format(this.betterThanText.getResources().getString(R.string.quiz_better_than_card), Integer.valueOf(quizScorePercentageBetterThanInt));
        } else {
            quizBetterThanText = null;
            quizScoreBetterThenNull = false;
            quizAnswersText = null;
            quizParticipantsText = null;
            quizNotAnswered = false;
            quizNotPremium = false;
            quizTitle = null;
            quizBackgroundImageEmpty = false;
            quizBackgroundImage = null;
        }
        if (quizDirty != 0L) {
            // sixthView stays gone until the quiz is answered, and firstView is gone unless the
            // quiz is premium.
            ViewExtensionsKt.setGoneState((MaterialButton) this.sixthView, quizNotAnswered);
            ViewExtensionsKt.setGoneState(this.quizImage, quizBackgroundImageEmpty);
            ViewExtensionsKt.loadImageWithOptions(this.quizImage, quizBackgroundImage, null, null, null, null, null, null);
            ViewExtensionsKt.setGoneState(this.separatorView, quizBackgroundImageEmpty);
            TextViewBindings.setText(this.participantsText, quizParticipantsText);
            TextViewBindings.setText(this.answersText, quizAnswersText);
            ViewExtensionsKt.setGoneState(this.betterThanLabel, quizScoreBetterThenNull);
            ViewExtensionsKt.setGoneState(this.betterThanText, quizScoreBetterThenNull);
            TextViewBindings.setText(this.betterThanText, quizBetterThanText);
            ViewExtensionsKt.setGoneState((MaterialButton) this.firstView, quizNotPremium);
            TextViewBindings.setText((TextView) this.secondView, quizTitle);
        }
        // The listener is installed only on a full invalidate; a new quiz or listener needs no new
        // one, because onClick reads the current fields.
        if ((dirtyFlags & 0x4L) != 0L) {
            ((MaterialButton) this.sixthView).setOnClickListener(this.mListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Both fields are read at click time. With no listener the click is ignored, and a null
        // quiz is passed on as it is.
        ItemClickListener clickListener = this.mClickListener;
        Quiz quiz = this.mQuiz;
        if (clickListener != null) {
            clickListener.onItemClick(quiz);
        }
    }
}
