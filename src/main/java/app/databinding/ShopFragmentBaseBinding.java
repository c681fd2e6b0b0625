/*
 * Abstract data binding with one observable slot and a settable city picker fragment field. Its
 * constructor takes the root view before the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.shop.CityPickerFragment;

public abstract class ShopFragmentBaseBinding extends ViewDataBinding {

    public CityPickerFragment shopViewModel;

    public ShopFragmentBaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 1);
    }
}
