/*
 * Frame layout with a month wheel and a year wheel that spans the current year through fifty years
 * ahead. Month selections write selectedMonth. Year selections write selectedYear and call
 * refreshMonths, which rebuilds the month list for that year and keeps the chosen month if it is
 * still offered. The button reports (month, year) to the listener set through
 * setItemSelectedListener; if no listener is set, a click does nothing.
 */
package pitch.picker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ajansnaber.goztepe.R

import app.databinding.DatePickerDialogBinding

import se.velrivik.pitch.utils.tuneWheelPicker
import org.joda.time.DateTime

class MonthYearPicker(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Both selections start at today's year and month until a wheel reports a choice.
     */
    var selectedYear = DateTime().year
    var selectedMonth = DateTime().monthOfYear
    val binding: DatePickerDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_month_year_picker, this, true, null)

    var listener: ((Int, Int) -> Unit)? = null

    init {

        binding.picker.apply {
            setCurved(true)
            tuneWheelPicker()
            setAtmospheric(true)
            setSelectedItemTextColor(Color.BLACK)
            setOnWheelChangeListener(WheelChangeListener(MonthSelectionLambda(this@MonthYearPicker, this)))
        }

        binding.yearPicker.apply {
            setCurved(true)
            tuneWheelPicker()
            setAtmospheric(true)
            setSelectedItemTextColor(Color.BLACK)
            // Years from the current one up to fifty years ahead
            val year = DateTime().year
            yearStart = year
            yearEnd = year + 50
            selectedYear = currentYear
            // The index counts from yearStart, so the start year itself selects the first item.
            setSelectedItemPosition(selectedYear - yearStart)
            setOnWheelChangeListener(WheelChangeListener(YearSelectionLambda(this@MonthYearPicker, this)))
        }



        // This must run after selectedYear is set, so the month wheel is filled for the starting
        // year.
        refreshMonths()
        binding.button.setOnClickListener { listener?.invoke(selectedMonth, selectedYear) }
    }

    fun refreshMonths() {
        val currentYear = DateTime().year
        val today = DateTime()
        val currentMonth = today.monthOfYear
        // In the current year only the remaining months can be picked
        val currentList = when (selectedYear) {
            currentYear -> monthRange(currentMonth)
            else -> monthRange(1)
        }
        // For example, in October with selectedMonth 3 the list is 10 to 12, 3 is not found, the
        // index falls back to 0, and selectedMonth becomes 10.
        val index = currentList.indexOf(selectedMonth).takeIf { it > -1 } ?: DEFAULT_POSITION
        // The data is replaced only when the list changes, so refreshing for another year with the
        // same months leaves the wheel's position untouched.
        if (binding.picker.data != currentList) { binding.picker.setData(currentList); binding.picker.setSelectedItemPosition(index) }
        selectedMonth = currentList[index]
    }

    private fun monthRange(start: Int): List<Int> {
        ArrayList<Int>().run {
            // monthRange(10) yields [10, 11, 12], and monthRange(1) yields all twelve months.
            for (number in start..12) add(number)
            return toList()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    fun setItemSelectedListener(selectListener: (Int, Int) -> Unit) {
        listener = selectListener
    }
}
