/*
 * Predicate accepting any value, null included, whose result is true for every input.
 */
package app.ui.handlers

object ConstantTruePredicateC : (Any?) -> Boolean {
    override fun invoke(@Suppress("UNUSED_PARAMETER") p1: Any?): Boolean = true
}
