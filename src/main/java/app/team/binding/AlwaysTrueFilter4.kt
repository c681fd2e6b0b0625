package app.team.binding

/**
 * A predicate that always returns `true`.
 */
internal object AlwaysTrueFilter : (Any?) -> Boolean {
  /**
   * Accepts every item, null included.
   */
  public override fun invoke(item: Any?): Boolean = true
}
