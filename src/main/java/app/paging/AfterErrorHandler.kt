/*
 * Error callback pushing the failure, wrapped in Nullable2, into the owning PagedDataSource's
 * errors subject.
 */
package app.paging

import se.velrivik.pitch.utils.Nullable2

class AfterErrorHandler(
    private val owner: PagedDataSource<Any?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    val k = owner.errors; k.onNext(Nullable2(error))
}
}
