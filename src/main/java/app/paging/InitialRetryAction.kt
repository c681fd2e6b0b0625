/*
 * Completion callback for PagerBase.refresh that clears the pager's errors subject.
 */
package app.paging

import se.velrivik.pitch.utils.Nullable2

class InitialRetryAction(
    private val owner: PagerBase<Any?>
) : () -> Unit {
    override fun invoke() {
    val j = owner.errors; j.onNext(Nullable2(null))
}
}
