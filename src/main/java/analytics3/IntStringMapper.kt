/*
 * Singleton function that casts its argument to Number and returns the decimal text of its Int
 * value; any other argument throws ClassCastException.
 */
package analytics3

internal class IntStringMapper private constructor() : Function1<Any, String> {

    override operator fun invoke(idx: Any): String {
        return ((idx as Number).toInt()).toString()
    }

    companion object {
        val instance = IntStringMapper()
    }
}
