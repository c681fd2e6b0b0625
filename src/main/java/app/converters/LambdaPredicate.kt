package app.converters

import io.reactivex.functions.Predicate

// Every variant selected by which applies the wrapped function
class LambdaPredicate(val which: Int, val function: (Any?) -> Boolean) : Predicate<Any?> {
  /**
   * The result comes straight from the wrapped function.
   */
  override fun test(value: Any) = function.invoke(value)
}
