/*
 * Turns a NumberPicker's new value into a FORMATIONS entry and posts it to the fragment's view
 * model, so the picker's range must fit FORMATIONS' indices.
 */
package app.starting11

import android.widget.NumberPicker
import se.velrivik.pitch.model.entities.starting11.FORMATIONS
import se.velrivik.pitch.ui.fragment.starting11.Starting11Fragment

class FormationPickerListener(private val fragment: Starting11Fragment) : NumberPicker.OnValueChangeListener {
  override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
    fragment.viewModel.formation.postValue(FORMATIONS[newVal])
  }
}
