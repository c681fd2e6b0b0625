/*
 * Sorts vouchers by id, highest first. Ids 3 and 7 give 7 before 3.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.VoucherItem

internal class VoucherItemComparator : Comparator<VoucherItem> {
    override fun compare(a: VoucherItem, b: VoucherItem): Int {
        return b.id.compareTo(a.id)
    }
}
