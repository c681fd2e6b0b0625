/*
 * Default handler predicate for delivery address rows; it accepts every item.
 */
package app.shop2

object DeliveryAddressAlwaysTrue : Function1<Any?, Boolean> {
    override fun invoke(item: Any?): Boolean = true
}
