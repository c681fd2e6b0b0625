package se.velrivik.pitch.utils

import analytics4.AnalyticsInstance

abstract class CachedValueHolder<T> {
    /**
     * Volatile, so a job set on one thread is visible to readers on other threads.
     */
    @Volatile
    var job: AnalyticsInstance? = null
}
