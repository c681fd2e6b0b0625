package app.feed2

/**
 * Accepts a list of any element type; the result is typed Any.
 */
class FeedListMapper(private val repository: CommentRepository) : (List<*>) -> Any {
    override fun invoke(list: List<*>): Any {
        val items = bw.o_2.p(list)
        val loaded = ow.r_2(items, MatchPlayersLoader(repository))
        return ow.p0_2(loaded)
    }
}
