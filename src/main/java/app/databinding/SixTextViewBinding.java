package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.events.MatchEvent2;

/**
 * Base for a layout with six text views and a MatchEvent2.Goal holder. It binds nothing itself;
 * subclasses write the views.
 */
public abstract class SixTextViewBinding extends ViewDataBinding {
    public MatchEvent2.Goal eventHolder;

    public final AppCompatTextView nameView;
    public final AppCompatTextView homeNameView;
    public final AppCompatTextView minutesView;
    public final AppCompatTextView awayNameView;
    public final AppCompatTextView yellowCardView;
    public final AppCompatTextView redCardView;

    public SixTextViewBinding(View root, AppCompatTextView nameView, AppCompatTextView homeNameView, AppCompatTextView minutesView, AppCompatTextView awayNameView, AppCompatTextView yellowCardView, AppCompatTextView redCardView, Object bindingComponent) {
        // 0 is the observed-field count.
        super(bindingComponent, root, 0);

        this.nameView = nameView;
        this.homeNameView = homeNameView;
        this.minutesView = minutesView;
        this.awayNameView = awayNameView;
        this.yellowCardView = yellowCardView;
        this.redCardView = redCardView;
    }
}
