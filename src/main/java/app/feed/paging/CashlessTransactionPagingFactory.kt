/*
 * Pages the cashless transactions of one parent id into UI models for the shared paging cache. The
 * source asks the repository's API for a page number and size, then maps the reply with a
 * CashlessTransactionMapper for that parent. While parentId is still negative, it answers with an
 * empty response and sends no request.
 */
package app.feed.paging

import app.feed2.CashlessRepository
import app.feed2.CashlessTransactionMapper
import io.reactivex.Single
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionUiMapper
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionUiModel
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.mapData

class CashlessTransactionPagingFactory(val repository: CashlessRepository) : PagedDataSourceFactory<CashlessTransactionUiModel>() {

    override val firstPage: Int = 1

    override fun createSource(): PagedDataSource<CashlessTransactionUiModel> {
        return object : PagedDataSource<CashlessTransactionUiModel>(this@CashlessTransactionPagingFactory) {
            override fun fetchFrom(pageSize: Int): Single<DataResponse<CashlessTransactionUiModel>> {
                // Cleared before each first-page load only; loading later pages leaves it as it
                // is.
                CashlessTransactionUiMapper.clear()
                // A local copy keeps the checked id, the request and the mapper on the same value.
                val parentId = parentId
                return if (parentId < 0) {
                    Single.just(DataResponse(emptyList(), firstPage, pageSize, 0, 0, null))
                } else {
                    repository.api.getCashlessTransactions(parentId, firstPage, pageSize)
                            .mapData(CashlessTransactionMapper(parentId))
                }
            }

            override fun fetchRange(start: Int, size: Int): Single<DataResponse<CashlessTransactionUiModel>> {
                val parentId = parentId
                return if (parentId < 0) {
                    Single.just(DataResponse(emptyList(), firstPage, size, 0, 0, null))
                } else {
                    repository.api.getCashlessTransactions(parentId, start, size)
                            .mapData(CashlessTransactionMapper(parentId))
                }

            }

        }
    }

    /**
     * Negative means no parent yet; changing it reloads nothing until invalidate() runs.
     */
    var parentId: Long = -1

}
