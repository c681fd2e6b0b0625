/*
 * A nullable voucher predicate that accepts every item, null included.
 */
package app.profile

import se.velrivik.pitch.model.entities.response.VoucherItem

object AlwaysTrue : (VoucherItem?) -> Boolean {
    override fun invoke(unused: VoucherItem?): Boolean {
        return true
    }
}
