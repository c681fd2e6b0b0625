package se.velrivik.pitch.utils

import androidx.databinding.k_2

/**
 * All four callbacks are final no-ops, so subclasses cannot override them.
 */
open class ObservableCallbackAdapter<T : k_2<*>> : k_2.a_2<T>() {
    final override fun d(sender: T) {
    }

    final override fun e(sender: T) {
    }

    final override fun f(sender: T) {
    }

    final override fun g(sender: T) {
    }
}
