/*
 * Forwards a click to the wrapped listener, passing the item it was created with after casting
 * that item to Subscription at click time.
 */
package app.ui.handlers

import android.view.View
import se.velrivik.pitch.model.entities.billing.Subscription

internal class SubscriptionClickListener(private val listener: (View, Subscription) -> Unit, private val item: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view, item as Subscription)
    }
}
