// Stand-in for the aigestudio WheelPicker's year wheel (see ../WheelPicker.kt): a WheelPicker whose
// data are the years from yearStart to yearEnd. Only what the app calls.
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

open class WheelYearPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WheelPicker(context, attrs) {

    var yearStart = 1000
        set(value) { field = value; updateYears() }
    var yearEnd = 3000
        set(value) { field = value; updateYears() }

    /** The year selected by code; the wheel moves to it. */
    var selectedYear = Calendar.getInstance().get(Calendar.YEAR)
        set(value) { field = value; setSelectedItemPosition(value - yearStart) }

    /** The year the wheel shows now. */
    val currentYear: Int get() = yearStart + selectedItemPosition

    init {
        updateYears()
    }

    private fun updateYears() {
        setData((yearStart..yearEnd).toList())
        setSelectedItemPosition(selectedYear - yearStart)
    }
}
