/*
 * Returns the same list instance, typed as an Iterable of posts.
 */
package app.feed2

private object ListToIterableMapper : (List<Post>) -> Iterable<Post> {

    override fun invoke(list: List<Post>): Iterable<Post> {
        return list
    }
}
