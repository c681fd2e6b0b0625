/*
 * Click listener that forwards the clicked view and a fixed item, given at construction, to a
 * lambda.
 */
package app.ui.handlers

import android.view.View

class BindingItemClickListener(
    private val listener: (View, Any) -> Unit,
    private val item: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.invoke(view, item)
    }

}
