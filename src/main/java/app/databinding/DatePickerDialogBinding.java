/*
 * Abstract data-binding holder for a dialog layout with a button, a generic wheel picker and a
 * year wheel picker, exposing each view as a final field for the concrete binding and its callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.google.android.material.button.MaterialButton;

public abstract class DatePickerDialogBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final WheelPicker picker;
    public final WheelYearPicker yearPicker;

    public DatePickerDialogBinding(Object object, View view, MaterialButton materialButton, WheelPicker wheelPicker,
                                   WheelYearPicker wheelYearPicker) {
        // No observable local fields are declared.
        super(object, view, 0);

        this.button = materialButton;
        this.picker = wheelPicker;
        this.yearPicker = wheelYearPicker;
    }
}
