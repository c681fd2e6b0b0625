// Stand-in for the aigestudio WheelPicker's date picker (see ../WheelPicker.kt): a year, a month and a
// day wheel side by side, each with a label; a selection on any wheel reports the date to the
// listener. Only what the app calls.
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Lays out a year, a month and a day wheel in equal columns, each with a label under it, and
 * listens to all three wheels itself. On any selection, the day wheel is first refitted to the
 * shown year and month, keeping the day where it fits (day 31 with February 2023 becomes 28). The
 * date parsed from that year-month-day text then goes to the listener.
 */
open class WheelDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), WheelPicker.OnWheelChangeListener {

    interface OnDateSelectedListener {
        fun onDateSelected(picker: WheelDatePicker, date: Date)
    }

    val wheelYearPicker = WheelYearPicker(context)
    val wheelMonthPicker = WheelPicker(context)
    val wheelDayPicker = WheelDayPicker(context)
    val textViewYear = TextView(context)
    val textViewMonth = TextView(context)
    val textViewDay = TextView(context)

    var onDateSelectedListener: OnDateSelectedListener? = null
        private set

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        onDateSelectedListener = listener
    }

    val currentYear: Int get() = wheelYearPicker.currentYear
    val currentMonth: Int get() = wheelMonthPicker.selectedItemPosition + 1
    val currentDay: Int get() = wheelDayPicker.currentDay

    var selectedDay: Int
        get() = wheelDayPicker.selectedDay
        set(value) { wheelDayPicker.selectedDay = value }

    val currentDate: Date get() = SDF.parse("$currentYear-$currentMonth-$currentDay")!!

    init {
        orientation = HORIZONTAL
        wheelMonthPicker.setData((1..12).toList())
        for ((wheel, label) in listOf(wheelYearPicker to textViewYear, wheelMonthPicker to textViewMonth, wheelDayPicker to textViewDay)) {
            wheel.setOnWheelChangeListener(this)
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                addView(label)
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** Shows the month of that year (1-12), with that month's days on the day wheel. */
    fun setYearAndMonth(year: Int, month: Int) {
        wheelYearPicker.selectedYear = year
        wheelMonthPicker.setSelectedItemPosition(month - 1)
        wheelDayPicker.setYearAndMonth(year, month)
    }

    fun setCurved(curved: Boolean) = wheels().forEach { it.setCurved(curved) }

    fun setAtmospheric(atmospheric: Boolean) = wheels().forEach { it.setAtmospheric(atmospheric) }

    fun setSelectedItemTextColor(color: Int) = wheels().forEach { it.setSelectedItemTextColor(color) }

    private fun wheels() = listOf(wheelYearPicker, wheelMonthPicker, wheelDayPicker)

    override fun onWheelScrolled(offset: Int) = Unit

    override fun onWheelScrollStateChanged(state: Int) = Unit

    override fun onWheelSelected(position: Int) {
        wheelDayPicker.setYearAndMonth(currentYear, currentMonth)
        onDateSelectedListener?.onDateSelected(this, currentDate)
    }

    companion object {
        /** The format the picker reads its year-month-day text with. */
        val SDF = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
    }
}

/** The day wheel of [WheelDatePicker]: the days of the month shown. */
open class WheelDayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WheelPicker(context, attrs) {

    private var daysInMonth = 31

    var selectedDay = 1
        set(value) { field = value; setSelectedItemPosition(value - 1) }

    val currentDay: Int get() = selectedItemPosition + 1

    init {
        setData((1..daysInMonth).toList())
    }

    fun setYearAndMonth(year: Int, month: Int) {
        val calendar = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val day = currentDay
        setData((1..daysInMonth).toList())
        setSelectedItemPosition(minOf(day, daysInMonth) - 1)
    }
}
