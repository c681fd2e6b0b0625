package app.feed2

object ListFlattenMapper : Function1<List<*>, Any?> {
  /**
   * Exposes flatten as a function value. Its result is untyped.
   */
  override fun invoke(list: List<*>): Any? = @Suppress("UNCHECKED_CAST") (list as List<Iterable<Any?>>).flatten()
}
