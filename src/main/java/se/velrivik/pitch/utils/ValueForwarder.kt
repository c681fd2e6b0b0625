/*
 * Passes the result of each event's b() to the emitter's b().
 */
package se.velrivik.pitch.utils

import reactive.v_2
import ri.b_2

class ValueForwarder(private val emitter: v_2<String>) : (b_2) -> Unit {
    override fun invoke(event: b_2) {
        emitter.b(event.b())
    }
}
