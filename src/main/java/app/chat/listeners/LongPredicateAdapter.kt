package app.chat.listeners

@Suppress("UNCHECKED_CAST")
class LongPredicateAdapter(val predicate: (Any?) -> Boolean) : LongPredicate<Any> {

    /**
     * The Long is passed to predicate as Any?, so null reaches it unchanged.
     */
    override fun matches(value: Long?) = predicate(value)
}
