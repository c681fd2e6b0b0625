/*
 * Wheel callback that looks up the month at the selected position in the picker's data and stores
 * it on the owner.
 */
package pitch.picker

import com.aigestudio.wheelpicker.WheelPicker

class MonthSelectionLambda(val owner: MonthYearPicker, val picker: WheelPicker) : Function1<Any?, Unit> {
    override fun invoke(selectedItemPosition: Any?) {
        owner.selectedMonth = picker.data[(selectedItemPosition as Number).toInt()] as Int
    }
}
