/*
 * Default handler predicate for billing address rows; it accepts every item.
 */
package app.shop2

object BillingAddressAlwaysTrue : Function1<Any?, Boolean> {
    override fun invoke(item: Any?): Boolean = true
}
