/*
 * Forwards each click to a callback, casting the held item to String at that moment.
 */
package app.team.binding

import android.view.View

internal class StringClickListener(
  private val listener: Function2<View, String, Unit>,
  private val item: Any?
) : View.OnClickListener {
  public override fun onClick(v: View) {
    listener(v, item as String)
  }
}
