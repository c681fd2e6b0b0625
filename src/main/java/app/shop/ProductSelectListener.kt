/*
 * Passes a product on only when stock is above zero and posts errorEvent when it is not. Either
 * way addingToCart is set from isCustomizable.
 */
package app.shop

import se.velrivik.pitch.model.entities.response.shop.Product

class ProductSelectListener(val viewModel: ProductCustomizeViewModel) : (Product) -> Unit {

    override fun invoke(product: Product) {
        if (product.stockQty > 0) {
            viewModel.setProduct(product)
        } else {
            viewModel.errorEvent.postValue(null)
        }
        viewModel.addingToCart.postValue(product.isCustomizable)
    }
}
