/*
 * Accepts every PurchasedGiftDetails; PurchasedGiftItemBuilder uses it as its default filter.
 */
package app.zaltalio

import se.velrivik.pitch.model.entities.response.zaltalio.PurchasedGiftDetails

object AlwaysTrueFilter : Function1<PurchasedGiftDetails, Boolean> {
    override fun invoke(p0: PurchasedGiftDetails): Boolean = true
}
