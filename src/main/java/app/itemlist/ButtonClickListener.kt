/*
 * A click listener that casts its item to ItemListButton and passes it, with the clicked view, to
 * a callback; the cast throws if the item is not a button.
 */
package app.itemlist

import android.view.View

class ButtonClickListener(
    private val listener: (View, ItemListButton) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view, item as ItemListButton)
    }
}
