/*
 * Returns a pair's first value, for use as a function value.
 */
package se.velrivik.pitch.ui.fragment.team

object PairFirst : Function1<Pair<*, *>, Any?> {

    override fun invoke(pair: Pair<*, *>): Any? {
        return pair.first
    }
}
