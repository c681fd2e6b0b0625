package app.shop2

import android.view.View
import app.address.AddressSelectionStore

/**
 * The item is kept untyped and cast only on click, which throws if it isn't a
 * AddressSelectionStore.
 */
class BillingAddressClickListener(
    private val listener: Function2<View, AddressSelectionStore, Unit>,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view, item as AddressSelectionStore)
    }
}
