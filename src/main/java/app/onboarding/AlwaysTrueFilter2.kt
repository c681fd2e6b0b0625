/*
 * Predicate that returns true for every value, whatever its type.
 */
package app.onboarding

object AlwaysTrueFilter2 : (Any) -> Boolean{
  override fun invoke(it: Any): Boolean {
    return true
  }

}
