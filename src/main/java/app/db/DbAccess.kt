/*
 * Abstracts one closable database connection: transaction control, raw SQL, compiled statements,
 * and Query objects that carry their own binding step.
 */
package app.db

import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import java.io.Closeable

interface DbAccess: Closeable {
    fun inTransaction(): Boolean
    fun beginTransaction()
    fun endTransaction()
    fun setTransactionSuccessful()
    fun rawQuery(sql: String): Cursor
    /**
     * The Throws annotation lets Java callers see SQLException; Kotlin callers are not forced to
     * catch it.
     */
    @Throws(SQLException::class)
    fun execSql(sql: String)
    fun isOpen(): Boolean
    fun isDbLockedByCurrentThread(): Boolean
    fun reset()

    fun compileStatement(sql: String): Statement

    fun rawQueryWith(query: Query): Cursor
    fun rawQueryWithSignal(query: Query, signal: CancellationSignal): Cursor
}
