package se.velrivik.pitch.utils

import androidx.databinding.ObservableList as BindingObservableList
import androidx.lifecycle.LiveData

/**
 * A list whose changes are its events (the team page's rows, TeamsViewModel.refreshTrigger). Its LiveData holds
 * the list from the start and emits only when an event is sent, not when it becomes active, so a binding that asks
 * for a new one at each change of its last one (MatchCommentsBinding's slot 6) gets no change for asking.
 */
class EventSubject<T> : ObservableList<T>() {

    fun mediateLiveData(): LiveData<List<T>> = object : LiveData<List<T>>(this@EventSubject) {
        private val callback = object : BindingObservableList.OnListChangedCallback<BindingObservableList<T>>() {
            override fun onChanged(sender: BindingObservableList<T>) = postValue(sender)
            override fun onItemRangeChanged(sender: BindingObservableList<T>, start: Int, count: Int) = onChanged(sender)
            override fun onItemRangeInserted(sender: BindingObservableList<T>, start: Int, count: Int) = onChanged(sender)
            override fun onItemRangeMoved(sender: BindingObservableList<T>, from: Int, to: Int, count: Int) = onChanged(sender)
            override fun onItemRangeRemoved(sender: BindingObservableList<T>, start: Int, count: Int) = onChanged(sender)
        }

        override fun onActive() = this@EventSubject.addOnListChangedCallback(callback)

        override fun onInactive() = this@EventSubject.removeOnListChangedCallback(callback)
    }
}
