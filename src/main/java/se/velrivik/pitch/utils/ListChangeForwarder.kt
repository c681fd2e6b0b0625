package se.velrivik.pitch.utils

import androidx.databinding.k_2

/**
 * Every callback posts the whole list to target, whatever kind of change occurred.
 */
class ListChangeForwarder<T>(private val target: ObservableLiveData2<T>) : k_2.a_2<k_2<T>>() {
    override fun c(sender: k_2<T>) {
        target.postValue(sender)
    }
    override fun d(sender: k_2<T>) {
        c(sender)
    }
    override fun e(sender: k_2<T>) {
        c(sender)
    }
    override fun f(sender: k_2<T>) {
        c(sender)
    }
    override fun g(sender: k_2<T>) {
        c(sender)
    }
}
