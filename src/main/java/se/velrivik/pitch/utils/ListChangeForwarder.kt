/*
 * Bridges data-binding list callbacks to a LiveData by collapsing every kind of change (insert,
 * removal, move or range update) into posting the whole list to the target.
 */
package se.velrivik.pitch.utils

import androidx.databinding.ObservableList as BindingObservableList

class ListChangeForwarder<T : Any>(private val target: ObservableLiveData2<T>) :
    BindingObservableList.OnListChangedCallback<ObservableList<T>>() {
    override fun onChanged(sender: ObservableList<T>) {
        // postValue can be called from any thread, and several posts made before delivery collapse
        // into the last one.
        target.postValue(sender)
    }
    override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        onChanged(sender)
    }
    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        onChanged(sender)
    }
    override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        onChanged(sender)
    }
    override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        onChanged(sender)
    }
}
