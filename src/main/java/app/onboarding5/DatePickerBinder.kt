/*
 * Runnable that, when run, sets a DatePickedListener wrapping the BirthdayPickerFragment as the
 * wheel picker's date-selected listener.
 */
package app.onboarding5

import com.aigestudio.wheelpicker.widgets.WheelDatePicker

class DatePickerBinder(
    private val picker: WheelDatePicker,
    private val listener: BirthdayPickerFragment,
) : Runnable {
    override fun run() {
        picker.setOnDateSelectedListener(
            DatePickedListener(listener)
        )
    }
}
