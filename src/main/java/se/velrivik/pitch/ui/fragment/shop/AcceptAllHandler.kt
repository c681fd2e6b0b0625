/*
 * Predicate that accepts every value, including null, by always returning true.
 */
package se.velrivik.pitch.ui.fragment.shop

object AcceptAllHandler : (Any?) -> Boolean {
    override operator fun invoke(it: Any?): Boolean {
        return true
    }
}
