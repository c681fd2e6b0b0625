/*
 * Copies the builder's callback set, so later builder additions are not picked up.
 */
package app.binding

class ImmutableCompositeDiffCallback(builder: CompositeDiffCallbackBuilder) : CompositeDiffCallback() {

	override val itemBindings = LinkedHashSet(builder.itemBindings)
	override val defaultCallback = builder.defaultCallback
}
