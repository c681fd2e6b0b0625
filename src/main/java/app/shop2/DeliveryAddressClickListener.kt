package app.shop2

import android.view.View
import app.address.RemoteAddressStore

/**
 * The item is kept untyped and cast only on click, which throws if it isn't a
 * RemoteAddressStore.
 */
class DeliveryAddressClickListener(
    private val listener: Function2<View, RemoteAddressStore, Unit>,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view, item as RemoteAddressStore)
    }
}
