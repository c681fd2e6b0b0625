/*
 * Completion callback that resets the owner's errors subject to an empty Nullable2.
 */
package app.paging

import se.velrivik.pitch.utils.Nullable2

class AfterRetryAction(
    private val owner: PagedDataSource<Any?>
) : () -> Unit {
    override fun invoke() {
    val k = owner.errors; k.onNext(Nullable2(null))
}
}
