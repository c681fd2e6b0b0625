/*
 * Abstract binding for a shop web holder layout, with one LinearLayout child, no observable slots
 * and a field for the owning fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.shop.web.SouthamptonShopWebHolderFragment;

public abstract class ShopWebHolderBinding extends ViewDataBinding {
    public final LinearLayout root;
    public SouthamptonShopWebHolderFragment shopFragment;

    /**
     * root goes to the superclass as the binding root, and root2 is stored in the root field.
     */
    public ShopWebHolderBinding(Object component, View root, LinearLayout root2) {
        super(component, root, 0);
        this.root = root2;
    }

}
