/*
 * Filter that accepts every item, including null, without inspecting it.
 */
package se.velrivik.pitch.ui.fragment.shop

object AlwaysTrueFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return true
    }
}
