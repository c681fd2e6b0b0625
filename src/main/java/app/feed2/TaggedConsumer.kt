/*
 * Rx Consumer that passes each value to the wrapped function; every tag, including unlisted ones,
 * takes the same call.
 */
package app.feed2

import io.reactivex.functions.Consumer

class TaggedConsumer<T>(val tag: Int, val function: (T) -> Unit) : Consumer<T> {
	override fun accept(value: T) {
		when(tag){
			0 -> function(value)
			1 -> function(value)
			2 -> function(value)
			3 -> function(value)
			4 -> function(value)
			5 -> function(value)
			else -> function(value)
		}
	}
}
