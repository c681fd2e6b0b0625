/*
 * Holds a single TextView and the selected flag, label and shop item state it shows; subclasses
 * implement setDisplayState and setLabel. No observed fields are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ShopItemState;

public abstract class TextStateBinding extends ViewDataBinding {

    public Boolean mSelected;

    public String mLabel;

    public ShopItemState stateDescription;

    public final TextView textView;

    public TextStateBinding(Object dataBindingComponent, View root, TextView tv) {
        super(dataBindingComponent, root, 0);
        this.textView = tv;
    }

    public abstract void setDisplayState(ShopItemState state);

    public abstract void setLabel(String str);
}
