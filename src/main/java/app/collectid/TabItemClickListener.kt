/*
 * Adapts a typed tab-item click callback to a View.OnClickListener, passing the clicked view and
 * the stored item on each click.
 */
package app.collectid

import android.view.View
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.TabItem

class TabItemClickListener(
        private val listener: (View, TabItem<MutableLiveData<Int>?>) -> Unit,
        private val item: Any?

) : View.OnClickListener {

  @Suppress("UNCHECKED_CAST")
  override fun onClick(view: View) {
    this.listener.invoke(view, item as TabItem<MutableLiveData<Int>?>)
  }
}
