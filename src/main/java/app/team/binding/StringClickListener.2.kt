package app.team.binding

import android.view.View

/**
 * Keeps the item untyped and casts it only on click, so a non-String item fails when clicked.
 */
internal class StringClickListener(
  private val listener: (View, String) -> Unit, private val item: Any?
) : View.OnClickListener {
  override fun onClick(v: View) {
    listener(v, item as String)
  }
}
