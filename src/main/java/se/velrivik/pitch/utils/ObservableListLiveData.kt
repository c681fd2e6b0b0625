package se.velrivik.pitch.utils

import androidx.databinding.ObservableList as BindingObservableList
import androidx.lifecycle.LiveData

/**
 * Emits the whole list on each change while observed.
 */
fun <T> ObservableList<T>.mediateLiveData(): LiveData<List<T>> = object : LiveData<List<T>>() {
    private val callback = object : BindingObservableList.OnListChangedCallback<BindingObservableList<T>>() {
        override fun onChanged(sender: BindingObservableList<T>) = postValue(ArrayList(sender))
        override fun onItemRangeChanged(sender: BindingObservableList<T>, start: Int, count: Int) = onChanged(sender)
        override fun onItemRangeInserted(sender: BindingObservableList<T>, start: Int, count: Int) = onChanged(sender)
        override fun onItemRangeMoved(sender: BindingObservableList<T>, from: Int, to: Int, count: Int) = onChanged(sender)
        override fun onItemRangeRemoved(sender: BindingObservableList<T>, start: Int, count: Int) = onChanged(sender)
    }

    override fun onActive() {
        addOnListChangedCallback(callback)
        postValue(ArrayList(this@mediateLiveData))
    }

    override fun onInactive() = removeOnListChangedCallback(callback)
}
