package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ClickListener;

/**
 * Base for the shop cart binding: two ClickListener models serve the two icons. The 1 passed up is
 * the number of observed local fields.
 */
public abstract class ShopCartBaseBinding extends ViewDataBinding {

    public ClickListener primaryModel;
    public ClickListener secondaryModel;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final TextView titleView;

    public ShopCartBaseBinding(Object bindingComponent, View root, ImageView primaryIcon,
            ImageView secondaryIcon, TextView titleView) {
        super(bindingComponent, root, 1);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.titleView = titleView;
    }

    public abstract void setPrimaryModel(ClickListener primaryModel);

    public abstract void setSecondaryModel(ClickListener secondaryModel);
}
