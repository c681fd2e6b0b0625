/*
 * Adapts the wheel's change callbacks to one function that receives only the selected position;
 * scroll offsets and state changes are ignored.
 */
package pitch.picker

import com.aigestudio.wheelpicker.WheelPicker

class WheelChangeListener(val listener: (Int) -> Unit) : WheelPicker.OnWheelChangeListener {

    override fun onWheelScrolled(offset: Int) {}
    override fun onWheelSelected(position: Int) { listener(position) }
    override fun onWheelScrollStateChanged(state: Int) {}
}
