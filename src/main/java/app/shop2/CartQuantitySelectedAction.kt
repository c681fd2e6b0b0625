/*
 * Quantity picker callback for a cart product. It turns the chosen index into a quantity, asks the
 * cart view model to update the product, and then closes the bottom sheet.
 */
package app.shop2

class CartQuantitySelectedAction(
    private val cartFragment: se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment,
    private val product: se.velrivik.pitch.model.entities.response.shop.CartProduct,
    private val quantityOptions: ArrayList<Int>,
    private val bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : Function1<Int, Unit> {
    /**
     * The index selects from quantityOptions: with options [1, 2, 3], index 1 sets quantity 2. An
     * index out of range throws before the update runs, so the sheet stays open.
     */
    override fun invoke(index: Int) {
        cartFragment.cartViewModel.updateProductQuantity(product, quantityOptions[index])
        bottomSheetDialog.dismiss()
    }
}
