package app.chat.listeners

@Suppress("UNCHECKED_CAST")
class LongPredicateAdapter(val predicate: (Long) -> Boolean) : LongPredicate<Long> {

    /**
     * The Long is passed to predicate as it is; a null fails the cast.
     */
    override fun matches(value: Long?) = predicate(value as Long)
}
