/*
 * Sets a statement placeholder by position, with one method for each storage type, and is closable
 * when done.
 */
package app.db

import java.io.Closeable

interface SqlStatementBinder: Closeable {
    fun bindNull(position: Int)
    fun bindDouble(position: Int, value: Double)
    fun bindLong(position: Int, value: Long)
    fun bindString(position: Int, value: String)
    fun bindBlob(position: Int, value: ByteArray)
}
