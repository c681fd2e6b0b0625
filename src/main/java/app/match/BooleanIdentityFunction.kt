/*
 * A singleton function object that returns its Boolean argument unchanged.
 */
package app.match

object BooleanIdentityFunction : (Boolean) -> Boolean {
    override fun invoke(b: Boolean): Boolean = b
}
