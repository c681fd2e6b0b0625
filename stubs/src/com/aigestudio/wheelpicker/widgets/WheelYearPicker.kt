// Stand-in for the aigestudio WheelPicker's year wheel (see ../WheelPicker.kt): a WheelPicker whose
// data are years. Only what the app's binding names.
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker

open class WheelYearPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WheelPicker(context, attrs)
