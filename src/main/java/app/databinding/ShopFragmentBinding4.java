/*
 * An abstract binding with no views of its own; it holds a DistrictPickerFragment variable and
 * reserves one observable field slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.shop.DistrictPickerFragment;

public abstract class ShopFragmentBinding4 extends ViewDataBinding {
    public DistrictPickerFragment mShopViewModel;

    public ShopFragmentBinding4(View view, Object bindingComponent) {
        super(bindingComponent, view, 1);
    }
}
