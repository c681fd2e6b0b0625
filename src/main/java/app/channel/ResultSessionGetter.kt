package app.channel

import se.velrivik.pitch.utils.Nullable

object ResultSessionGetter : (Nullable<*>) -> c30.r_2? {
    /**
     * A null value stays null. A value of any other type fails the cast.
     */
    override fun invoke(payload: Nullable<*>): c30.r_2? {
        return payload.value as c30.r_2?
    }
}
