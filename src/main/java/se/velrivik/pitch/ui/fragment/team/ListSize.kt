/*
 * Returns a list's element count, for use as a function value.
 */
package se.velrivik.pitch.ui.fragment.team

internal object ListSize : Function1<List<*>, Int> {

    override fun invoke(list: List<*>): Int {
        return list.size
    }
}
