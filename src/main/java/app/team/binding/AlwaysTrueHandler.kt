/*
 * A predicate over any value, including null, that always returns true.
 */
package app.team.binding

class AlwaysTrueHandler : (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean {
       return true
    }

}
