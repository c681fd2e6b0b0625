/*
 * Abstract data-binding holder for a layout with a button and a wheel date picker, exposing both
 * as final views plus a settable BirthdayPickerFragment reference.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.google.android.material.button.MaterialButton;

import app.onboarding5.BirthdayPickerFragment;

public abstract class DatePickerBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final WheelDatePicker datePicker;

    public BirthdayPickerFragment fragment;

    public DatePickerBinding(Object object, View view, MaterialButton materialButton, WheelDatePicker wheelPicker) {
        // The third argument declares one observable local field for a concrete binding to track.
        super(object, view, 1);

        this.button = materialButton;
        this.datePicker = wheelPicker;
    }
}
