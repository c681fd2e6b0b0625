/*
 * Publishes the fragment's available height while the observed list has entries, and zero once it
 * is empty.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.lifecycle.MutableLiveData

class ListSizeObserver(
    private val countLiveData: MutableLiveData<Int>,
    private val shopFragment: ShopFragment
) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        list as List<*>
        countLiveData.postValue(
            if (list.isNotEmpty()) shopFragment.availableHeight else 0
        )
    }
}
