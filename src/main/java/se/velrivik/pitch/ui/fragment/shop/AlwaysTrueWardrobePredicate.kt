/*
 * A wardrobe filter that accepts every WardrobeItem; WardrobeItemBindingBuilder starts with it as
 * its item predicate.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

internal object AlwaysTrueWardrobePredicate : Function1<WardrobeItem, Boolean> {
    override fun invoke(item: WardrobeItem): Boolean = true

}
