/*
 * Predicate accepting every value, null included, by always returning true.
 */
package app.profile

internal object AcceptAllFilter : Function1<Any?, Boolean> {

    override fun invoke(acc: Any?): Boolean {
        return true
    }
}
