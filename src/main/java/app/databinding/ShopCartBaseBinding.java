/*
 * Abstract data binding for a shop banner with two icons and a title. It holds two settable
 * ShopItemState references and declares setters that a subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ShopItemState;

public abstract class ShopCartBaseBinding extends ViewDataBinding {

    public ShopItemState goldClickHandler;
    public ShopItemState subscribeHandler;
    public final ImageView goldIcon;
    public final ImageView benefitsIcon;
    public final TextView bannerText;

    /**
     * The icons and title are stored under different names: primaryIcon becomes goldIcon,
     * secondaryIcon becomes benefitsIcon and titleView becomes bannerText.
     */
    public ShopCartBaseBinding(Object bindingComponent, View root, ImageView primaryIcon,
            ImageView secondaryIcon, TextView titleView) {
        super(bindingComponent, root, 1);
        this.goldIcon = primaryIcon;
        this.benefitsIcon = secondaryIcon;
        this.bannerText = titleView;
    }

    public abstract void setPrimaryModel(ShopItemState primaryModel);

    public abstract void setSecondaryModel(ShopItemState secondaryModel);
}
