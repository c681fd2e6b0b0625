package se.velrivik.pitch.utils

abstract class CachedValueHolder<T> {
    /**
     * Volatile, so a value set on one thread is visible to readers on other threads.
     */
    @Volatile
    var instance: T? = null
}
