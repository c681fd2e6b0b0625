/*
 * Wheel callback that stores the year at the selected position on the owner, then refreshes the
 * month list to match that year.
 */
package pitch.picker

import com.aigestudio.wheelpicker.widgets.WheelYearPicker

class YearSelectionLambda(val owner: MonthYearPicker, val picker: WheelYearPicker) : Function1<Any?, Unit> {
    override fun invoke(selectedItemPosition: Any?) {
        owner.selectedYear = picker.data[(selectedItemPosition as Number).toInt()] as Int
        owner.refreshMonths()
    }
}
