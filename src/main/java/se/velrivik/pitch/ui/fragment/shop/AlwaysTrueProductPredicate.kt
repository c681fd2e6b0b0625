/*
 * A product filter that accepts every ProductInfo; ProductInfoBindingBuilder starts with it as its
 * item predicate.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.ProductInfo

internal object AlwaysTrueProductPredicate : Function1<ProductInfo, Boolean> {
    override fun invoke(item: ProductInfo): Boolean = true

}
