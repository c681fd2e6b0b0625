/*
 * Abstract base for a four-text item layout; it keeps the four AppCompatTextView references a
 * subclass hands in, and the 0 passed to the parent means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.events.MatchEvent2;

public abstract class ItemTextBinding extends ViewDataBinding {

    /**
     * Public and not final, so it is assigned after construction.
     */
    public MatchEvent2.Card mListener;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final AppCompatTextView thirdTextView;
    public final AppCompatTextView fourthTextView;

    public ItemTextBinding(final Object bindingComponent, final View root, final AppCompatTextView firstTextView, final AppCompatTextView secondTextView, final AppCompatTextView thirdTextView, final AppCompatTextView fourthTextView) {
        super(bindingComponent, root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
