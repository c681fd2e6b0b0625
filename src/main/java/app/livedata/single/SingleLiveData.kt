package app.livedata.single

import androidx.lifecycle.MutableLiveData

/**
 * The base of SubscriptionLiveData: a LiveData that hands each value to every observer (the premium offer observes its
 * state twice, for its back handling and for its error toast), unlike SingleLiveEvent, whose value reaches one observer.
 */
open class SingleLiveData<T> : MutableLiveData<T>()
