/*
 * A ViewState for an empty list that defaults to the no-comments texts, a placeholder drawable and
 * the empty-state colours. Title and message are resolved from string resource ids with a Context
 * only when they are asked for. Its seen flag can only move to true.
 */
package app.state

import android.content.Context
import com.ajansnaber.goztepe.R

class EmptyState(

    titleResId: Int = R.string.no_comments_yet,
    messageResId: Int = R.string.be_first_to_leave_comment,
    isSeen: Boolean = true,
    spacing: Int = R.drawable.ic_wizard_empty_placeholder,
    titleColorResId: Int = R.color.empty_state_title_color,
    messageColorResId: Int = R.color.empty_state_message_color,
    actionColorResId: Int = titleColorResId,
    tint: Int? = null,
    isRetryable: Boolean = false,

) : ViewState() {

    /**
     * This field and messageText are always null, so getTitle and getMessage always fall through
     * to the resource ids.
     */
    private val titleText: CharSequence? = null
    private val messageText: CharSequence? = null
    private val titleResId = titleResId
    private val messageResId = messageResId
    private var seen = isSeen
    override val badgeRes: Int? = tint
    override val retryState: RetryState? = null
    override val spacing: Int = spacing
    /**
     * actionColorResId defaults to titleColorResId, so without an explicit action colour the
     * primary and secondary colours are the same.
     */
    override val primaryColor: Int = actionColorResId
    override val secondaryColor: Int = titleColorResId
    override val tertiaryColor: Int = messageColorResId
    override val isRetryable: Boolean = isRetryable
    override val isSeen: Boolean
        get() = seen

    override val isDismissible: Boolean
        get() = false

    /**
     * Nothing sets seen back to false, so once marked the state stays seen.
     */
    override fun markSeen() {
        seen = true
    }

    /**
     * A resource id of 0 is filtered out by takeIf and yields null, so no resource lookup is made
     * for it.
     */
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
