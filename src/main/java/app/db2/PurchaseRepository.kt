package app.db2

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest

/**
 * confirmPurchase takes the same request type that insert stores.
 */
interface PurchaseRepository : Repository<ConfirmPurchaseRequest> {

    fun getAll(): pw.b_2<*>

    fun confirmPurchase(request: ConfirmPurchaseRequest): kw.i_2

}
