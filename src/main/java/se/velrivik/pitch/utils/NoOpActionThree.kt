package se.velrivik.pitch.utils

/**
 * Zero-argument function object whose invoke does nothing but return Unit.
 */
object NoOpActionThree : Function0<Unit> {
    override fun invoke() = Unit
}
