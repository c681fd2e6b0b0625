/*
 * Filter predicate that passes only a Nullable2 whose hasValue is set.
 */
package app.channel

import se.velrivik.pitch.utils.Nullable2

object ResultDataGetter : (Nullable2<*>) -> Boolean {
    override fun invoke(payload: Nullable2<*>): Boolean {
        return payload.hasValue
    }
}
