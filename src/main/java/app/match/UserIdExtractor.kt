/*
 * Mapper returning the wrapped User's id, or null when the wrapped value is null.
 */
package app.match

import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.Nullable2

object UserIdExtractor : Function1<Nullable2<*>, Any?> {

    override fun invoke(u: Nullable2<*>): Any? {
        return (u.value as User?)?.id
    }
}
