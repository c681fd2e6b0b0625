/*
 * Completion callback for the purchase-history request that clears the gift shop's loading flag.
 */
package gifts

class BillingConnectCompleteAction(private val viewModel: GiftShopViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loading.postValue(false)
    }
}
