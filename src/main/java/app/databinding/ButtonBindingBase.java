package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.handlers.CountryPickerDialogFragment;

/**
 * The base of the country picker sheet's binding (fragment_country_picker, SearchSheetBinding):
 * the picker fragment it binds, set as variable 61.
 */
public abstract class ButtonBindingBase extends ViewDataBinding {
    public CountryPickerDialogFragment fragment;

    public ButtonBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
