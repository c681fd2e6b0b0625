/*
 * An action with no parameters that sends the item-details fragment to its premium screen through
 * navigateToPremium.
 */
package se.velrivik.pitch.ui.fragment.shop

internal class ItemDetailsRefreshAction(
    private val itemDetailsFragment: ShopItemDetailsFragment,
) : Function0<Unit> {
    override fun invoke() {
        itemDetailsFragment.navigateToPremium()
    }

}
