/*
 * Takes a CheckoutView, sets its name as the screen name for "ShopCartFragment", then tracks the
 * event.
 */
package app.shop2

import androidx.activity.u.h as context
import analytics2.ViewEvent.CheckoutView

object ShopCartAnalyticsLogger : (Any?) -> Unit {
  override fun invoke(e: Any?) {
    // Any other argument type fails here with a ClassCastException.
    val evt = e as CheckoutView
    context.loggers.setScreenName(evt.name, "ShopCartFragment")
    evt.track(context)
  }
}
