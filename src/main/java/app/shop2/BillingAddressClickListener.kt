package app.shop2

import android.view.View
import se.velrivik.pitch.viewmodel.shop.cart.BillingAddressDetails

/**
 * The item is kept untyped and cast only on click, which throws if it isn't a
 * BillingAddressDetails.
 */
class BillingAddressClickListener(
    private val listener: Function2<View, BillingAddressDetails, Unit>,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view, item as BillingAddressDetails)
    }
}
