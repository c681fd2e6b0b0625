/*
 * Holds the six views of a subscription plan card and three untyped variable slots for a subclass
 * to fill and bind. The subclass chooses the local-field count, and it is passed straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract binding of a subscription plan card (item_subscription). The variables are kept in
 * badgeView (the subscription), timerView (the premium fragment) and footerView (the card style).
 */
public abstract class SubscriptionItemBinding extends ViewDataBinding {

    public final TextView primaryView;
    public final MaterialCardView secondaryView;
    public final ConstraintLayout containerView;
    public final ConstraintLayout frameLayout;
    public final TextView labelView;
    public final TextView valueView;
    /**
     * These are typed Object, so readers must cast them, and a value of the wrong type fails only
     * at that cast with ClassCastException.
     */
    public Object badgeView;
    public Object timerView;
    public Object footerView;

    /**
     * localFieldCount sizes the base's listener array, so it must cover every local field id the
     * subclass registers.
     */
    public SubscriptionItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView primaryView, MaterialCardView secondaryView, ConstraintLayout containerView,
            ConstraintLayout frameLayout, TextView labelView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.containerView = containerView;
        this.frameLayout = frameLayout;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
