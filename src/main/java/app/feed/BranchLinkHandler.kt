package app.feed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.crash.CrashReporter
import app.links.LinkError
import app.links.LinkService
import app.store.EventCursorHandler
import se.velrivik.pitch.model.BranchLinkError
import se.velrivik.pitch.utils.ShowUnknownErrorAction
import se.velrivik.pitch.utils.runOnMainThread
import share.ShareableContent

class BranchLinkHandler(
    val result: Any,
    val context: Any,
    val item: Any
) : EventStore.Function<SQLiteDatabase, Any?>, LinkService.LinkCreatedListener {

    /**
     * Order matters: insert, then read through the cursor, then delete. The read still sees rows
     * with 16 or more attempts before they are removed.
     */
    override fun apply(o: SQLiteDatabase): Any? {
        val eventStore = result as EventStore
        val insertSql = context as String
        val selectSql = item as String
        o.compileStatement(insertSql).execute()
        EventStore.withCursor(
            o.rawQuery(selectSql, null),
            EventCursorHandler(eventStore)
        )
        o.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
        return null
    }

    override fun onBranchLinkResult(s: String?, error: LinkError?) {
        val callback = result as Function1<String, Unit>
        val ctx = context as Context
        val shareable = item as ShareableContent

        // The callback gets only a non-null link. A link and an error message can both arrive, and
        // then both paths run.
        s?.let(callback)

        val message = error?.message
        // A null or blank message produces neither the error action nor a crash record.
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
