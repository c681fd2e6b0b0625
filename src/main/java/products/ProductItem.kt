package products

/** A screen that offers a product to buy; the product's button calls onProductClicked. */
interface ProductItem {
    fun onProductClicked()
}
