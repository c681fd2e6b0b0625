/*
 * Combines two Boolean streams, yielding true only when both latest values are true.
 */
package app.match

import io.reactivex.functions.BiFunction

class BooleanAndFunction : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(a: Boolean, b: Boolean): Boolean {
        return a && b
    }
}
