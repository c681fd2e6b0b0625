package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import com.aigestudio.wheelpicker.WheelPicker

/**
 * Exposes the picker's selection as LiveData while observed, chaining to whatever listener was
 * installed before.
 */
internal class WheelPickerLiveData(
    private val picker: WheelPicker
) : LiveData<Any?>(), WheelPicker.c_2 {

    private var wrappedListener: WheelPicker.c_2? = null

    /**
     * Before the first selection event, the value is computed from the picker's current position
     * instead of being null.
     */
    override fun getValue(): Any? {
        return super.getValue() ?: cy.v_2.Y(picker.selectedItemPosition, picker.listenerData)
    }

    override fun a(state: Int) {
        wrappedListener?.a(state)
    }

    override fun b(position: Int) {
        wrappedListener?.b(position)
        setValue(cy.v_2.Y(position, picker.listenerData))
    }

    override fun c(position: Int) {
        wrappedListener?.c(position)
    }

    /**
     * Saves the existing listener so its callbacks still fire and it can be restored in
     * onInactive.
     */
    override fun onActive() {
        wrappedListener = picker.onWheelChangeListener
        picker.onWheelChangeListener = this
    }

    override fun onInactive() {
        picker.onWheelChangeListener = wrappedListener
    }
}
