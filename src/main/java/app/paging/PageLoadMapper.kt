/*
 * Stores loaded pages through the pager's source, or completes immediately when source is null.
 */
package app.paging

import io.reactivex.Completable

class PageLoadMapper(
    private val owner: PagerBase<Any?>
) : (Any?) -> Completable {
    override fun invoke(list: Any?): Completable = owner.source?.getLoadResult(list as List<Any?>) ?: Completable.complete()
}
