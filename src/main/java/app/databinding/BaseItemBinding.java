/*
 * Gives several item layouts one abstract data-binding base whose constructors store their views
 * in generic slots. Each constructor passes the binding component and root view to ViewDataBinding
 * along with its own count of tracked observable fields (0, 1, 0 or 3). It then assigns the views
 * it received to the slots. Every constructor assigns the four final slots, while the Object slots
 * fifthView to eighthView stay null wherever a constructor leaves them unset.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shared base for several item layouts. Each constructor fills the slots with different views, so
 * their contents depend on which constructor ran. header may be a nested PlayerBinding,
 * so check its type before casting.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    /**
     * No constructor assigns viewModel, so it stays null until something else sets it.
     */
    public Object viewModel;
    public final Object primaryView;
    public final View secondaryView;
    public final TextView tertiaryView;
    public final TextView quaternaryView;
    /**
     * These slots are typed Object because the constructors store unrelated view types in them, so
     * readers must cast them by layout.
     */
    public Object fifthView;
    public Object sixthView;
    public Object seventhView;
    public Object eighthView;

    /**
     * Both barriers go into primaryView and secondaryView, so in this layout those slots hold
     * layout helpers, not content views. eighthView stays null.
     */
    public BaseItemBinding(final Object bindingComponent, final View view, final Barrier barrier, final AppCompatTextView appCompatTextView, final Barrier barrier2, final CircleImageView comment, final View divider, final RelativeTimeTextView time, final AppCompatTextView nickName) {
        super(bindingComponent, view, 0);
        this.primaryView = barrier;
        this.tertiaryView = appCompatTextView;
        this.secondaryView = barrier2;
        this.fifthView = comment;
        this.sixthView = divider;
        this.seventhView = time;
        this.quaternaryView = nickName;
    }

    /**
     * Fills only the four final slots and tracks one observable field, leaving fifthView to
     * eighthView null.
     */
    public BaseItemBinding(final Object bindingComponent, final View view, final PlayerBinding playerBinding, final AppCompatImageView appCompatImageView, final TextView textView, final TextView textView2) {
        super(bindingComponent, view, 1);
        this.primaryView = playerBinding;
        this.secondaryView = appCompatImageView;
        this.tertiaryView = textView;
        this.quaternaryView = textView2;
    }

    /**
     * The only constructor that fills all eight slots.
     */
    public BaseItemBinding(final Object bindingComponent, final View view, final AppCompatImageView headerImage, final AppCompatImageView iconImage, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView detailText, final MaterialCardView card, final AppCompatImageView extraImage, final AppCompatImageView trailingImage) {
        super(bindingComponent, view, 0);
        this.primaryView = headerImage;
        this.secondaryView = iconImage;
        this.tertiaryView = titleText;
        this.quaternaryView = subtitleText;
        this.fifthView = detailText;
        this.sixthView = card;
        this.seventhView = extraImage;
        this.eighthView = trailingImage;
    }

    /**
     * Tracks three observable fields. secondaryView receives a TextView here, and eighthView stays
     * null.
     */
    public BaseItemBinding(final Object bindingComponent, final View view, final View containerView, final View headerView, final TextView iconText, final TextView titleText, final TextView subtitleText, final TextView detailText, final TextView extraText) {
        super(bindingComponent, view, 3);
        this.sixthView = containerView;
        this.primaryView = headerView;
        this.secondaryView = iconText;
        this.tertiaryView = titleText;
        this.quaternaryView = subtitleText;
        this.fifthView = detailText;
        this.seventhView = extraText;
    }
}
