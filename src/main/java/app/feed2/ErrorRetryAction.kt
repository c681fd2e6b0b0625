/*
 * On any error, puts a freshly created user stream on the repository.
 */
package app.feed2

class ErrorRetryAction(
    private val repository: StoryCommentRepository
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    repository.currentUser = repository.createUserStream()
  }
}
