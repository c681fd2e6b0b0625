package app.paging

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to the reactive mapper interface; [index] tells its call sites apart.
 */
class EntityMapper<T : Any, R>(val index: Int, val transform: (T) -> R) : Function<T, R> {
	/**
	 * All branches run transform(t) alike, so index never changes the result; other values reach
	 * else.
	 */
	override fun apply(t: T): R = when (index) {
		0 -> transform(t)
		
		1 -> transform(t)
		
		2 -> transform(t)
		
		3 -> transform(t)
		
		4 -> transform(t)
		
		5 -> transform(t)
		
		6 -> transform(t)
		
		7 -> transform(t)
		
		8 -> transform(t)
		
		9 -> transform(t)
		
		10 -> transform(t)
		
		11 -> transform(t)
		
		12 -> transform(t)
		
		13 -> transform(t)
		
		14 -> transform(t)
		
		else -> transform(t)
	}
}
