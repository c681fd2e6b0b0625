/*
 * A voucher binding callback that does nothing; it is VoucherItemBindingBuilder's default.
 */
package app.profile

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.VoucherItem

object NoOpBindingCallback2 : (ViewDataBinding, VoucherItem?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: VoucherItem?, p3: Int, p4: Int) {
    }
}
