package app.analytics.user

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.properties.UserType

/** The signed-in user's type and gender as user properties of the app's analytics. */
class UserProperties(private val userType: UserType, private val gender: UserProperty?) {

    /** Sets both (a missing gender is left as it was) and flushes them to the loggers. */
    fun applyTo(analytics: Analytics) {
        userType.applyUserProperties(analytics)
        gender?.applyUserProperties(analytics)
        analytics.flush()
    }
}
