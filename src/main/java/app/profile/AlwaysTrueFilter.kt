/*
 * Accepts every voucher item; VoucherItemBindingBuilder uses it as its default filter.
 */
package app.profile

import se.velrivik.pitch.model.entities.response.VoucherItem

object AlwaysTrueFilter : (VoucherItem?) -> Boolean {
    override fun invoke(unused: VoucherItem?): Boolean {
        return true
    }
}
