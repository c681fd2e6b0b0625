package pitch.picker

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.aigestudio.wheelpicker.WheelPicker
import com.ajansnaber.goztepe.R

/**
 * A bottom sheet's content that picks one of a list on a wheel; its button reports the chosen
 * position (not the value) to the listener.
 */
class SingleChoiceBottomSheet<T>(context: Context) : LinearLayout(context) {

    private val wheel = WheelPicker(context)
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(Button(context).apply {
            setText(R.string.ok)
            setOnClickListener { listener?.invoke(wheel.selectedItemPosition) }
        })
    }

    fun setData(items: List<T>) = wheel.setData(items)

    fun setSelectedItemPosition(position: Int) {
        wheel.selectedItemPosition = position
    }

    fun setItemSelectedListener(selectListener: (Int) -> Unit) {
        listener = selectListener
    }
}
