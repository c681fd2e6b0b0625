/*
 * A ViewState built from a Throwable. Each construction logs the error, and the displayed texts
 * are derived from that error through Context extension functions. A RetryState exists only when a
 * retry callback is given.
 */
package app.state

import android.content.Context
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.ModuleLogger
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.getErrorTitle
import se.velrivik.pitch.utils.logger

class ErrorState(
    private val error: Throwable,
    tint: Int? = R.color.white,
    val retryAction: (() -> Unit)? = null
) : ViewState() {

    init {
        // Logging runs in init, so each new ErrorState instance writes one log line, even for the
        // same error.
        val moduleLogger: ModuleLogger = logger()
        moduleLogger.logSink.log("Error state is creating: $error")
    }

    private var seen = true
    override val badgeRes: Int? = tint
    /**
     * Without a retryAction, retryState stays null, and so no retry is offered.
     */
    override val retryState: RetryState? = retryAction?.let { RetryState(it) }

    override fun markSeen() {
        seen = true
    }

    /**
     * Both texts are computed again from the stored error on every call, rather than being cached.
     */
    override fun getTitle(context: Context): CharSequence? = context.getErrorMessage(error)

    override fun getMessage(context: Context): CharSequence? =
        context.getErrorTitle(error)

    override val isDismissible: Boolean
        get() = false

    override val isSeen: Boolean
        get() = seen
}
