/*
 * Abstract binding base for the wheel-picker layout: it holds a button, the WheelPicker and its
 * container, plus a GenderSelectFragment handler field. The 1 passed to super reserves one
 * observed-field slot for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.button.MaterialButton;

import app.onboarding5.GenderSelectFragment;

public abstract class WheelPickerBinding extends ViewDataBinding {
    public GenderSelectFragment mSelectionHandler;
    public final MaterialButton button;
    public final WheelPicker wheelPicker;
    public final FrameLayout container;

    public WheelPickerBinding(Object bindingComponent, View root
        , MaterialButton button, WheelPicker pickerView, FrameLayout container) {
        super(bindingComponent, root, 1);
        this.button = button;
        this.wheelPicker = pickerView;
        this.container = container;
    }

}
