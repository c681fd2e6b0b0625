/*
 * Wraps a Kotlin function so androidx arch Function callers can invoke it.
 */
package app.converters

class FunctionCallback(private val function: Function1<Any?, Any?>) : androidx.arch.core.util.Function<Any?, Any?> {
  override fun apply(input: Any?): Any? {
    return function.invoke(input)
  }
}
