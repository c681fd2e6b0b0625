package se.velrivik.pitch.utils

/**
 * Default provider: no enter transition, so onCreate does not postpone.
 */
object NullTransitionProvider : () -> q5.x_2? {
    override fun invoke(): q5.x_2? {
        return null
    }
}
