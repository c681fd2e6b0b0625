/*
 * Function-typed callback that draws a non-null formation on the binding's field view, passing
 * true to setFormation, and ignores null formations.
 */
package app.starting11

import app.databinding.Starting11Binding2
import se.velrivik.pitch.model.entities.starting11.Starting11Formation

class FormationSelectedHandler(private val binding: Starting11Binding2) : (Starting11Formation?) -> Unit {
  override fun invoke(formation: Starting11Formation?) {
    formation?.let {
      binding.fieldView.setFormation(formation, true)
    }
  }
}
