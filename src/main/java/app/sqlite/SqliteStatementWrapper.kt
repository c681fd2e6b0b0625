/*
 * Adapts an Android SQLiteStatement to the Statement interface, passing update/delete and insert
 * calls straight to the wrapped statement.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement
import app.db.Statement

class SqliteStatementWrapper(private val statement: SQLiteStatement) : SqliteStatement(statement), Statement {
    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }
}
