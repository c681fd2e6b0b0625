/*
 * Wheel picker callback that passes every selected date straight to the host's view model as the
 * submitted birthday.
 */
package app.onboarding5

import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import java.util.Date

class DatePickedListener(private val host: BirthdayPickerFragment): WheelDatePicker.OnDateSelectedListener {

    override fun onDateSelected(picker: WheelDatePicker, date: Date) {
        host.viewModel.submitBirthday(date)
    }
}
