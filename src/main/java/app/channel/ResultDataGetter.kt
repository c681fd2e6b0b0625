package app.channel

import se.velrivik.pitch.utils.Nullable

/**
 * Passes only when the session payload holds a value, so an unset session is skipped.
 */
object ResultDataGetter : (Nullable<*>) -> Boolean {
    override fun invoke(payload: Nullable<*>): Boolean {
        return payload.hasValue
    }
}
