/*
 * Each run sends one fixed value through AnalyticsHolder's source.
 */
package app.ui.handlers

import app.analytics.AnalyticsHolder

class EventDispatchRunnable : Runnable {

    override fun run() {
        AnalyticsHolder.source.send(androidx.activity.u.h)
    }
}
