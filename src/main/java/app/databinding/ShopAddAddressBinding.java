package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment;

/**
 * Abstract binding for the add-address form: text input layouts, save and cancel buttons, and four
 * dividers. The fragment is assigned after construction.
 */
public abstract class ShopAddAddressBinding extends ViewDataBinding {

    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout zipLayout;
    public final TextInputLayout countryLayout;
    public final TextInputLayout stateLayout;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final TextInputLayout noteLayout;
    public final View divider4;
    public ShopAddAddressFragment fragment;

    /**
     * Views are assigned purely by position. The seven TextInputLayouts, the two buttons and the
     * four dividers each share a type, so a subclass passing them in the wrong order still
     * compiles but binds the wrong views.
     */
    public ShopAddAddressBinding(Object _bindingComponent, View _root, TextInputLayout addressLayout, TextInputLayout cityLayout, MaterialButton saveButton, MaterialButton cancelButton, TextInputLayout phoneLayout, TextInputLayout zipLayout, TextInputLayout countryLayout, TextInputLayout stateLayout, View divider1, View divider2, View divider3, TextInputLayout noteLayout, View divider4) {

        super(_bindingComponent, _root, 26);

        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.phoneLayout = phoneLayout;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
        this.stateLayout = stateLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.noteLayout = noteLayout;
        this.divider4 = divider4;
    }
}
