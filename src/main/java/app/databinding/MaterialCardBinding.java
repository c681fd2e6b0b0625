/*
 * Abstract base for a gift-state card binding. It holds the root layout, title, subtitle and card
 * views passed in by a concrete subclass, which must also implement setItem to store and bind a
 * GiftState.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import gifts.GiftDetailViewModel;

public abstract class MaterialCardBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public GiftDetailViewModel.GiftState item;
    public final ConstraintLayout root;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public MaterialCardBinding(Object bindingComponent,
            View view,
            ConstraintLayout rootLayout,
            AppCompatTextView title,
            AppCompatTextView subtitle,
            MaterialCardView card) {
        // Zero observed fields are tracked, so item changes reach the views only through setItem.
        super(bindingComponent, view, 0);
        this.root = rootLayout;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.card = card;
    }

    /**
     * Implementations receive the GiftState that the card views are bound from.
     */
    public abstract void setItem(GiftDetailViewModel.GiftState item);
}
