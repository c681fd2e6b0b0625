package pitch.picker

import com.aigestudio.wheelpicker.WheelPicker

class WheelChangeListener(val listener: (Int) -> Unit) : WheelPicker.OnWheelChangeListener {

    override fun a(offset: Int) {}
    /**
     * Only b is forwarded; offset and state changes are ignored.
     */
    override fun b(position: Int) { listener(position) }
    override fun c(state: Int) {}
}
