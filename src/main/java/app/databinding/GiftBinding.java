/*
 * Declares what a gift layout binding exposes: two MaterialButtons, an included GiftItemBinding,
 * the gift, two ShopItemState values and a LiveData<Boolean> status. Subclasses implement the four
 * setters. The constructor only stores the views and tells ViewDataBinding to track two local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ShopItemState;

import se.velrivik.pitch.model.entities.billing.Gift;

public abstract class GiftBinding extends ViewDataBinding {
    public final GiftItemBinding buttonsLayout;
    public ShopItemState mBuyState;
    public Gift mGift;
    public ShopItemState mGiftState;
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public LiveData<Boolean> mStatus;

    public abstract void setBuyState(final ShopItemState buyState);

    public abstract void setGift(final Gift gift);

    public abstract void setGiftState(final ShopItemState giftState);

    public abstract void setStatus(final LiveData<Boolean> status);

    public GiftBinding(final Object o, final View view, final MaterialButton leftButton, final MaterialButton rightButton, final GiftItemBinding buttonsLayout) {
        super(o, view, 2);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.buttonsLayout = buttonsLayout;
    }
}
