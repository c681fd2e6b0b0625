/*
 * Adds a page width and title for each item, which BindingPagerAdapter uses when a binding
 * provides them.
 */
package app.binding

interface PagedItemBinding<T> : ItemBinding<T> {

	val pageWidth: (T) -> Float

	val pageTitle: (T) -> CharSequence
}
