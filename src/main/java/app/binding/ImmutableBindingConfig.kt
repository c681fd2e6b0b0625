/*
 * Takes a snapshot of a builder; additions made to the builder's set afterwards are not seen here.
 */
package app.binding

class ImmutableBindingConfig(builder: BindingConfigBuilder) : BindingConfig {

	override val lifecycleOwner = builder.lifecycleOwner
	override val diffCallback = builder.diffCallback
	override val itemBindings = LinkedHashSet(builder.itemBindings)
}
