/*
 * Holds ConfirmPurchaseRequest records: Repository inserts them, getAll reads them back as one
 * Single list, and confirmPurchase handles a single request.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Single

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest

interface PurchaseRepository : Repository<ConfirmPurchaseRequest> {

    fun getAll(): Single<List<ConfirmPurchaseRequest>>

    fun confirmPurchase(request: ConfirmPurchaseRequest): Completable

}
