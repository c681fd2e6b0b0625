/*
 * Gathers typed callbacks in insertion order, plus a DefaultDiffCallback fallback, for
 * ImmutableCompositeDiffCallback.
 */
package app.binding

class CompositeDiffCallbackBuilder {

	val itemBindings = LinkedHashSet<TypedItemCallback<*>>()
	val defaultCallback = DefaultDiffCallback()
}
