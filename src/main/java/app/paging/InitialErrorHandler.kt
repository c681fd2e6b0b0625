/*
 * Error callback for PagerBase.refresh, pushing the Nullable2-wrapped failure into the pager's
 * errors subject.
 */
package app.paging

import se.velrivik.pitch.utils.Nullable2

class InitialErrorHandler(
    private val owner: PagerBase<Any?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    val j = owner.errors; j.onNext(Nullable2(error))
}
}
