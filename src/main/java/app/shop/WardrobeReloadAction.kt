/*
 * Starts a new wardrobe load on the view model each time it is invoked.
 */
package app.shop

/**
 * Reloads the wardrobe items
 */
class WardrobeReloadAction(
        private val viewModel: WardrobeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadWardrobeItems()
    }
}
