/*
 * Returns the same list typed as Iterable; nothing is copied.
 */
package app.feed2

internal object ListAsIterable : Function1<List<*>, Iterable<*>> {
    override fun invoke(p1: List<*>): Iterable<*> {
        return p1
    }
}
