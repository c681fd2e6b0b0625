/*
 * Adapts a (View, BasketballTableEntry) lambda to View.OnClickListener. The stored item is cast on
 * each click, so an item of another type throws ClassCastException.
 */
package app.team.binding

import android.view.View
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

internal class BasketballTableEntryClickListener(
  private val listener: (View, BasketballTableEntry) -> Unit, private val item: Any?
) : View.OnClickListener {
  override fun onClick(v: View) {
    listener(v, item as BasketballTableEntry)
  }
}
