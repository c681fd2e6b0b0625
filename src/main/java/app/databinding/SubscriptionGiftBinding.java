/*
 * Holds typed references to the views of a received-subscription-gift screen: a close button, four
 * text views, a card, an action button and a spacer. It also holds a fragment variable. The class
 * only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.zaltalio.SubscriptionGiftReceivedFragment;

public abstract class SubscriptionGiftBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView detailText;
    public final TextView footnoteText;
    public final CardView giftCard;
    public final MaterialButton actionButton;
    public final Space spacer;
    /**
     * Never assigned here, so it stays null until a subclass or caller sets it.
     */
    public SubscriptionGiftReceivedFragment fragment;

    public SubscriptionGiftBinding(Object _bindingComponent, View _root
        , AppCompatImageButton closeButton, TextView titleText, TextView messageText
        , TextView detailText, TextView footnoteText, CardView giftCard, MaterialButton actionButton
        , Space spacer) {
        // Reserves 6 observable local-field slots in the base class before storing the views in
        // parameter order.
        super(_bindingComponent, _root, 6);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.footnoteText = footnoteText;
        this.giftCard = giftCard;
        this.actionButton = actionButton;
        this.spacer = spacer;
    }
}
