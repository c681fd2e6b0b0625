/*
 * Retry callback for the purchased gift list that reruns loadGifts on its view model.
 */
package gifts

class RetryLoadAction(private val viewModel: PurchasedGiftListViewModel) : () -> Unit {
    override fun invoke() = viewModel.loadGifts()
}
