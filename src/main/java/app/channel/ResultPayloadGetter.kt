/*
 * The same hasValue check, used to skip empty channel slots.
 */
package app.channel

import se.velrivik.pitch.utils.Nullable2

object ResultPayloadGetter : (Nullable2<*>) -> Boolean {
    override fun invoke(payload: Nullable2<*>): Boolean {
        return payload.hasValue
    }
}
