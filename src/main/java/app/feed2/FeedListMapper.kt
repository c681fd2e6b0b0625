/*
 * Runs MatchPlayersLoader on each list element through flatMapSingle and collects all results into
 * one Single list.
 */
package app.feed2

class FeedListMapper(private val repository: CommentRepository) : (List<*>) -> Any {
    override fun invoke(list: List<*>): Any {
        val items = io.reactivex.Observable.p(list)
        val loaded = io.reactivex.internal.operators.observable.ObservableFlatMapSingle(items, MatchPlayersLoader(repository))
        return io.reactivex.internal.operators.observable.ObservableToListSingle(loaded)
    }
}
