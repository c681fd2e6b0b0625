/*
 * Persisted session record whose fields live in the Model property map under their own names; when
 * unset, startTime and focusTime fall back to the current time, activeDuration to 0 and isValid to
 * false.
 */
package app.session.model

import com.onesignal.common.modeling.Model

class Session2 : Model() {
    var sessionId: String
        get() = getStringProperty("sessionId") // no default value
        set(value) = setStringProperty("sessionId", value)

    var startTime: Long
        get() = getLongProperty("startTime") { System.currentTimeMillis() }
        set(value) = setLongProperty("startTime", value)

    var focusTime: Long
        get() = getLongProperty("focusTime") { System.currentTimeMillis() }
        set(value) = setLongProperty("focusTime", value)

    var activeDuration: Long
        get() = getLongProperty("activeDuration") { 0L }
        set(value) = setLongProperty("activeDuration", value)

    var isValid: Boolean
        get() = getBooleanProperty("isValid") { false }
        set(value) = setBooleanProperty("isValid", value)
}
