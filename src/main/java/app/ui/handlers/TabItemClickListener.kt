/*
 * Forwards a click to the wrapped listener together with the item it was created with. The item is
 * cast to TabItem<MutableLiveData<Int>?> only when the click happens.
 */
package app.ui.handlers

import android.view.View
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.TabItem

internal class TabItemClickListener(
    private val listener: (View, TabItem<MutableLiveData<Int>?>) -> Unit,
    private val item: Any?
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        listener(view, item as TabItem<MutableLiveData<Int>?>)
    }
}
