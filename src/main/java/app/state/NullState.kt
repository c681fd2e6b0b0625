package app.state

import android.content.Context

/**
 * The state that indicates that no state required to be displayed anywhere.
 */
object NullState : ViewState() {

    override fun getTitle(context: Context): CharSequence? {
        return null
    }

    override fun getMessage(context: Context): CharSequence? {
        return null
    }

    /**
     * A single shared object, so these fixed values hold for every caller.
     */
    override val isDismissible: Boolean
        get() = false

    override val retryState: RetryState?
        get() = null
}
