/*
 * A ViewState for loading that has no title or message text. It is dismissible, unlike the empty
 * and error states, and it starts unseen by default until markSeen is called.
 */
package app.state

import android.content.Context

class LoadingState(
    isSeen: Boolean = false,
    tint: Int? = null,
) : ViewState() {

    private val titleText: CharSequence? = null
    /**
     * With both ids fixed at 0 and both texts null, getTitle and getMessage always return null.
     */
    private val titleResId = 0
    private val messageText: CharSequence? = null
    private val messageResId = 0
    private var seen = isSeen
    override val badgeRes: Int? = tint
    override val retryState: RetryState? = null
    /**
     * This is the only one of the empty, error and loading states that reports itself as
     * dismissible.
     */
    override val isDismissible = true
    override val isSeen: Boolean
        get() = seen

    /**
     * After this call isSeen stays true, because nothing resets it.
     */
    override fun markSeen() {
        seen = true
    }

    override fun getTitle(context: Context) =
        messageText
            ?: messageResId
            .takeIf { it != 0 }
            ?.let { context.getText(it) }

    override fun getMessage(context: Context) =
        titleText
            ?: titleResId
            .takeIf { it != 0 }
            ?.let { context.getText(it) }
}
