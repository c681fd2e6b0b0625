/*
 * DiffUtil item callback that forwards each of its three comparisons to the diffCallback the given
 * list view holds at the moment of the call, so the list view can change it after this object is
 * created.
 */
package app.dialog.bottomsheet

import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.ui.custom.ElementsListView

class ElementsDiffCallback(
    private val view: ElementsListView
) : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        view.diffCallback.areContentsTheSame(oldItem, newItem)

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        view.diffCallback.areItemsTheSame(oldItem, newItem)

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
        view.diffCallback.getChangePayload(oldItem, newItem)
}
