/*
 * Exposes a WheelPicker's selected value as LiveData. While the LiveData has active observers, it
 * takes the picker's single wheel-change listener slot. It forwards every event to the listener it
 * displaced and publishes the value at each newly selected position. When it becomes inactive, the
 * displaced listener is put back.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import com.aigestudio.wheelpicker.WheelPicker

internal class WheelPickerLiveData(
    private val picker: WheelPicker
) : LiveData<Any?>(), WheelPicker.OnWheelChangeListener {

    private var wrappedListener: WheelPicker.OnWheelChangeListener? = null

    override fun getValue(): Any? {
        // Until a selection event has set a value, or whenever the stored value is null, the
        // picker's current selection is read, so a read never depends on a scroll having happened.
        return super.getValue() ?: picker.valueAt(picker.selectedItemPosition)
    }

    override fun onWheelScrollStateChanged(state: Int) {
        wrappedListener?.onWheelScrollStateChanged(state)
    }

    override fun onWheelSelected(position: Int) {
        wrappedListener?.onWheelSelected(position)
        // The wrapped listener is notified before the value changes; setValue throws if this is
        // not on the main thread.
        setValue(picker.valueAt(position))
    }

    override fun onWheelScrolled(offset: Int) {
        wrappedListener?.onWheelScrolled(offset)
    }

    override fun onActive() {
        // The current listener is captured on every activation, so onInactive restores whatever
        // was installed just before.
        wrappedListener = picker.onWheelChangeListener
        picker.onWheelChangeListener = this
    }

    override fun onInactive() {
        picker.onWheelChangeListener = wrappedListener
    }
}
