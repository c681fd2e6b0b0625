/*
 * Maps a Nullable2 to its hasValue flag; any other input fails the cast.
 */
package app.channel

import se.velrivik.pitch.utils.Nullable2

object ResultErrorSelector : (Any) -> Any? {
    override fun invoke(payload: Any) = (payload as Nullable2<*>).hasValue
}
