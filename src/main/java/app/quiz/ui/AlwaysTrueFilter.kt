/*
 * A predicate that accepts every value, null included, without inspecting it.
 */
package app.quiz.ui

internal object AlwaysTrueFilter : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
