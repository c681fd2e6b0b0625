package app.channel

import se.velrivik.pitch.utils.Nullable

/**
 * Passes only when the payload holds a value, so emptied channel slots are filtered out.
 */
object ResultPayloadGetter : (Nullable<*>) -> Boolean {
    override fun invoke(payload: Nullable<*>): Boolean {
        return payload.hasValue
    }
}
