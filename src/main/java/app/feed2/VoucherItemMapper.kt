/*
 * Converts each VoucherResponse with toVoucherItem and keeps the list order; an empty list gives
 * an empty list.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.VoucherItem
import se.velrivik.pitch.model.entities.vouchers.VoucherResponse

internal object VoucherItemMapper: Function1<List<VoucherResponse>, List<VoucherItem>> {
    override fun invoke(p1: List<VoucherResponse>): List<VoucherItem> {
        return p1.map { it.toVoucherItem() }
    }
}
