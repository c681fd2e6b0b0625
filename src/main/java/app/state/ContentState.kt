package app.state

import android.content.Context

/**
 * The content itself is shown: no title, message or retry.
 */
object ContentState : ViewState() {
    override fun getTitle(context: Context): CharSequence? = null
    override fun getMessage(context: Context): CharSequence? = null
    override val isDismissible: Boolean get() = false
    override val retryState: RetryState? get() = null
}
