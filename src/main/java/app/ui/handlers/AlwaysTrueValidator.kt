/*
 * Validator that reports every value, null included, as valid.
 */
package app.ui.handlers

object AlwaysTrueValidator : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = true
}
