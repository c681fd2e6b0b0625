/*
 * A bind callback that ignores its binding, gift item, position and count; it is
 * PurchasedGiftItemBuilder's default.
 */
package app.zaltalio

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.zaltalio.PurchasedGiftDetails

object NoOpItemBindCallback : Function4<ViewDataBinding, PurchasedGiftDetails, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: PurchasedGiftDetails, p3: Int, p4: Int) {}
}
