/*
 * Returns a pair's second value, for use as a function value.
 */
package se.velrivik.pitch.ui.fragment.team

internal object PairSecond : Function1<Pair<*, *>, Any?> {

    override fun invoke(pair: Pair<*, *>): Any? {
        return pair.second
    }
}
