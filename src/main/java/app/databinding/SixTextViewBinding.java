/*
 * Abstract binding base holding six text views, named as an assist, minute and name view for each
 * of the left and right sides, plus a Goal event field; the 0 passed to the base class means it
 * observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.events.MatchEvent2;

public abstract class SixTextViewBinding extends ViewDataBinding {
    public MatchEvent2.Goal eventHolder;

    public final AppCompatTextView leftAssistView;
    public final AppCompatTextView leftMinuteView;
    public final AppCompatTextView leftNameView;
    public final AppCompatTextView rightAssistView;
    public final AppCompatTextView rightMinuteView;
    public final AppCompatTextView rightNameView;

    /**
     * Fields take the arguments by position only: the first parameter becomes leftAssistView, the
     * second leftMinuteView, and so on through redCardView, which becomes rightNameView.
     */
    public SixTextViewBinding(View root, AppCompatTextView nameView, AppCompatTextView homeNameView, AppCompatTextView minutesView, AppCompatTextView awayNameView, AppCompatTextView yellowCardView, AppCompatTextView redCardView, Object bindingComponent) {
        super(bindingComponent, root, 0);

        this.leftAssistView = nameView;
        this.leftMinuteView = homeNameView;
        this.leftNameView = minutesView;
        this.rightAssistView = awayNameView;
        this.rightMinuteView = yellowCardView;
        this.rightNameView = redCardView;
    }
}
