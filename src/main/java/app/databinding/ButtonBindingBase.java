package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * The base of the country picker sheets' bindings (fragment_country_picker, SearchSheetBinding, and
 * fragment_shop_country_picker, ShopPickerSheetBinding): the picker fragment it binds, set as
 * variable 61; each binding casts it to its own picker.
 */
public abstract class ButtonBindingBase extends ViewDataBinding {
    public Fragment fragment;

    public ButtonBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
