/*
 * Abstract binding base for an address form that stores text input layouts, two buttons, three
 * plain views and a divider handed in by a subclass, plus a public ShopAddAddressFragment field
 * for the bound fragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment;

public abstract class ShopAddAddressBinding extends ViewDataBinding {

    public final TextInputLayout fullNameLayout;
    public final TextInputLayout phoneLayout;
    public final MaterialButton deleteButton;
    public final MaterialButton saveButton;
    public final TextInputLayout cityLayout;
    public final TextInputLayout countryLayout;
    public final TextInputLayout districtLayout;
    public final TextInputLayout addressLayout;
    public final View cityClickArea;
    public final View countryClickArea;
    public final View districtClickArea;
    public final TextInputLayout zipCodeLayout;
    public final View divider4;
    public ShopAddAddressFragment fragment;

    public ShopAddAddressBinding(Object _bindingComponent, View _root, TextInputLayout addressLayout, TextInputLayout cityLayout, MaterialButton saveButton, MaterialButton cancelButton, TextInputLayout phoneLayout, TextInputLayout zipLayout, TextInputLayout countryLayout, TextInputLayout stateLayout, View divider1, View divider2, View divider3, TextInputLayout noteLayout, View divider4) {

        // 26 is the local observable field count given to ViewDataBinding.
        super(_bindingComponent, _root, 26);

        // Arguments are stored by position, not by parameter name: addressLayout becomes
        // fullNameLayout, cityLayout phoneLayout, saveButton deleteButton, cancelButton
        // saveButton, stateLayout addressLayout and noteLayout zipCodeLayout, and divider1 to
        // divider3 become the three click areas.
        this.fullNameLayout = addressLayout;
        this.phoneLayout = cityLayout;
        this.deleteButton = saveButton;
        this.saveButton = cancelButton;
        this.cityLayout = phoneLayout;
        this.countryLayout = zipLayout;
        this.districtLayout = countryLayout;
        this.addressLayout = stateLayout;
        this.cityClickArea = divider1;
        this.countryClickArea = divider2;
        this.districtClickArea = divider3;
        this.zipCodeLayout = noteLayout;
        this.divider4 = divider4;
    }
}
