/*
 * A bindable compiled statement run as an update or delete, or as an insert.
 */
package app.db

interface Statement: SqlStatementBinder {
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}
