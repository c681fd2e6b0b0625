/*
 * Runs after a comment operation ends; on success it drops the cached comment pages and lowers the
 * current story's comment count by one.
 */
package se.velrivik.pitch.ui.fragment

class CommentCountDecrementer(private val storyFragment: StoryFragment) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // The argument must be a Result, or a ClassCastException is thrown; a failed Result
        // changes nothing.
        if ((result as Result<*>).isSuccess) {
            val viewModel = storyFragment.storyViewModel
            viewModel.storyCommentsDataSourceFactory.clearPages()

            val count = viewModel.currentItem.value?.commentsCount
            if (count != null) {
                // Nothing is posted when the count holds no value; postValue delivers later on the
                // main thread, so a count of 5 still reads 5 until the 4 arrives.
                count.value?.let { count.postValue(it - 1) }
            }
        }
    }
}
