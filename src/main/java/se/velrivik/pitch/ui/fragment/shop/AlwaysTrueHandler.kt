/*
 * A predicate that accepts every argument, including null; the companion holds one shared
 * instance.
 */
package se.velrivik.pitch.ui.fragment.shop

class AlwaysTrueHandler : Function1<Any?, Boolean> {
    override operator fun invoke(p1: Any?): Boolean {
        return true
    }

    companion object {
        val instance = AlwaysTrueHandler()
    }
}
