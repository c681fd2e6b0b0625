package app.channel

internal class MessagePredicate(private val variant: Int, private val predicate: ActionPredicate) :
    fw.k_2<Any> {

    /**
     * Whatever the variant, the result is the wrapped predicate applied to topics.
     */
    override fun test(topics: Any): Boolean {
        when (variant) {

            0 -> return predicate(topics)
        }
        return predicate(topics)
    }
}
