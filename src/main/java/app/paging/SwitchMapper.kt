package app.paging

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to the reactive mapper interface; [index] tells its call sites apart.
 */
class SwitchMapper<T : Any, R>(val index: Int, val transform: (T) -> R) : Function<T, R> {
	/**
	 * Every branch, including else, calls transform(t), so the result never depends on index and
	 * any value is accepted.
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
		
		15 -> transform(t)
		
		16 -> transform(t)
		
		17 -> transform(t)
		
		else -> transform(t)
	}
}
