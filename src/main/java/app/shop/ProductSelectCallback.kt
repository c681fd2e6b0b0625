/*
 * Passes a product to setProduct only when stockQty is above zero and otherwise posts errorEvent.
 * In both cases addingToCart takes the product's isCustomizable value.
 */
package app.shop

import se.velrivik.pitch.model.entities.response.shop.Product

class ProductSelectCallback(val viewModel: ProductCustomizeViewModel) : (Product) -> Unit {

    override fun invoke(product: Product) {
        if (product.stockQty > 0) {
            viewModel.setProduct(product)
        } else {
            viewModel.errorEvent.postValue(null)
        }
        viewModel.addingToCart.postValue(product.isCustomizable)
    }
}
