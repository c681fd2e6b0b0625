/*
 * Casts a Nullable2's value to Socket; null stays null, and other types throw.
 */
package app.channel

import org.phoenixframework.channels.Socket
import se.velrivik.pitch.utils.Nullable2

object ResultSessionGetter : (Nullable2<*>) -> Socket? {
    override fun invoke(payload: Nullable2<*>): Socket? {
        return payload.value as Socket?
    }
}
