package se.velrivik.pitch.utils

import fw.b_2

/**
 * Wraps a two-argument Kotlin lambda so it can be passed where b_2 is expected.
 */
class BiFunctionAdapter(private val function: (Any?, Any?) -> Any?) : b_2 {
    override fun apply(p0: Any?, p1: Any?): Any? {
        return function(p0, p1)
    }

}
