package app.match

/**
 * Forwards both arguments unchanged to the combiner and returns its result.
 */
internal class BiFunctionAdapter(private val function: CommentCountCombiner) : fw.b_2 {
    override fun apply(t: Any?, u: Any?): Any? = function(t, u)
}
