/*
 * Calls callback with the view and the item cast to String; a null callback or non-String item
 * throws.
 */
package app.onboarding

import android.view.View

class ItemClickListener(
        private val callback: ((View, String) -> Unit)?,
        private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = item as String
        callback!!(view, text)
    }
}
