/*
 * Adapts an Android SQLiteProgram to the app's SqlStatementBinder. Every call is passed straight
 * through to the wrapped program with the same position and value.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import app.db.SqlStatementBinder

/**
 * Binds arguments of a platform statement through the app's SqlStatementBinder interface.
 */
open class SqliteStatement(private val program: SQLiteProgram) : SqlStatementBinder {
    /**
     * Positions follow SQLiteProgram's 1-based indexing; an out-of-range position fails in the
     * platform call.
     */
    override fun bindNull(position: Int) = program.bindNull(position)

    override fun bindDouble(position: Int, value: Double) = program.bindDouble(position, value)

    override fun bindLong(position: Int, value: Long) = program.bindLong(position, value)

    override fun bindString(position: Int, value: String) = program.bindString(position, value)

    override fun bindBlob(position: Int, value: ByteArray) = program.bindBlob(position, value)

    override fun close() = program.close()
}
