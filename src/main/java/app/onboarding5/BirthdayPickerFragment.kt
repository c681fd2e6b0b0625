/*
 * Sets up the onboarding birthday step around a wheel date picker with localized month names.
 * Years run from 1900 to 13 years before the current year. The picker starts on the current user's
 * birthday, or on a default 25 years back, and that date is submitted to the shared
 * OnboardingViewModel. pickedLiveData tracks whether the view model holds a birthday. The delayed
 * DatePickerBinder task is posted last, after all other setup.
 */
package app.onboarding5

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData
import androidx.transition.Slide
import androidx.transition.Transition
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import java.text.ParseException
import java.util.Calendar
import app.databinding.DatePickerBinding
import app.login2.OnboardingViewModel
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.getCalendarField
import se.velrivik.pitch.utils.getCurrentLocale

object PickerConfigProvider : () -> Transition {
    override fun invoke(): Transition = Slide(80).apply { duration = 100L }
}

class BirthdayPickerFragment : OnboardingStepFragment<ViewDataBinding>(R.layout.onboarding_v2_answers_select_birthday) {
    val viewModel by activityViewModels<OnboardingViewModel>()
    override val transitionProvider = PickerConfigProvider
    /**
     * Seeded with postValue, so the initial true or false arrives asynchronously; later birthday
     * changes are mapped through DateAvailabilityMapper.
     */
    val pickedLiveData: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            postValue(viewModel.profileForm.birthdayLiveData.value != null)
            val mapper = DateAvailabilityMapper(this)
            addSource(viewModel.profileForm.birthdayLiveData, mapper)
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]

        val picker = (this.binding as DatePickerBinding).datePicker
        picker.setCurved(true)
        picker.setAtmospheric(true)
        // selectable years run from 1900 up to 13 years ago
        val yearPicker = picker.wheelYearPicker
        yearPicker.yearStart = 1900
        yearPicker.yearEnd = currentYear - 13
        yearPicker.selectedYear = yearPicker.currentYear
        // The item position is the offset from yearStart, so 1990 lands at position 90.
        yearPicker.setSelectedItemPosition(yearPicker.selectedYear - yearPicker.yearStart, false)
        val views = listOf<TextView>(picker.textViewYear, picker.textViewMonth, picker.textViewDay)
        for (v in views) {
            v.visibility = View.INVISIBLE
            (v.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
        }

        val wheelMonthPicker = picker.wheelMonthPicker
        val context = requireContext()
        val monthCalendar = Calendar.getInstance()
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        val months = ArrayList<String>()
        // The day is pinned to 1 first so that setting a short month cannot roll over; on the
        // 31st, February would otherwise be named as March.
        for (i in 0 until 12) {
            monthCalendar[Calendar.MONTH] = i
            months.add(monthCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, context.getCurrentLocale())!!)
        }
        wheelMonthPicker.setData(months)

        val currentUser = CurrentUser.getCurrentUser()
        val dayPicker = picker.wheelDayPicker
        val birthday = currentUser?.birthday
        if (birthday != null) {
            val day = getCalendarField(Calendar.DAY_OF_MONTH, birthday)
            picker.selectedDay = day
            dayPicker.selectedDay = day
            // Wheel positions are zero-based, so day 15 sits at position 14.
            dayPicker.setSelectedItemPosition(day - 1, false)
            // Calendar.MONTH is zero-based, so a March birthday (2) is passed as 3.
            picker.setYearAndMonth(getCalendarField(Calendar.YEAR, birthday), getCalendarField(Calendar.MONTH, birthday) + 1)
            viewModel.submitBirthday(birthday)
        } else {
            val day = calendar[Calendar.DAY_OF_MONTH]
            picker.selectedDay = day
            dayPicker.selectedDay = day
            dayPicker.setSelectedItemPosition(day - 1, false)
            // With no saved birthday, today's day and month are used with the year 25 back, which
            // lies inside the 13-year cap, and the picker's resulting date is submitted.
            val defYear = 25
            picker.setYearAndMonth(currentYear - defYear, calendar[Calendar.MONTH] + 1)
            viewModel.submitBirthday(picker.currentDate)
        }

        (this.binding as DatePickerBinding).datePicker.setSelectedItemTextColor(Color.BLACK)

        // report the initial selection to the date listener
        val datePicker = (this.binding as DatePickerBinding).datePicker
        // The listener gets the same date the wheels show, parsed through the picker's SDF. A
        // parse failure is printed and skipped, and nothing is sent when no listener is set.
        val dateText = "${datePicker.currentYear}-${datePicker.currentMonth}-${datePicker.currentDay}"
        val listener = datePicker.onDateSelectedListener
        if (listener != null) {
            try {
                listener.onDateSelected(datePicker, WheelDatePicker.SDF.parse(dateText)!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // Runs DatePickerBinder 75 ms later, after this setup has finished.
        picker.postDelayed(DatePickerBinder(picker, this), 75L)
    }

}
