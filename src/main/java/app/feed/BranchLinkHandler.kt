/*
 * Handles a Branch link-creation result: a non-null URL goes to the callback held in result, and
 * an error with a non-blank message is shown and reported.
 */
package app.feed

import android.content.Context
import app.crash.CrashReporter
import io.branch.referral.Branch
import io.branch.referral.BranchError
import se.velrivik.pitch.model.BranchLinkError
import se.velrivik.pitch.utils.ShowUnknownErrorAction
import se.velrivik.pitch.utils.runOnMainThread
import share.ShareableContent

class BranchLinkHandler(
    val result: Any,
    val context: Any,
    val item: Any
) : Branch.BranchLinkCreateListener {

    override fun onLinkCreate(s: String?, error: BranchError?) {
        val callback = result as Function1<String, Unit>
        val ctx = context as Context
        val shareable = item as ShareableContent

        s?.let(callback)

        val message = error?.message
        // This check is separate from the URL check, so a URL together with an error message
        // triggers both; a null or blank message skips reporting.
        if (!message.isNullOrBlank()) {
            runOnMainThread(ShowUnknownErrorAction(1, ctx))
            CrashReporter.getInstance().record(
                BranchLinkError(
                    "Link url returned by branch is null: " +
                        "message = $message, path=${shareable.deeplinkPath}"
                )
            )
        }
    }
}
