/*
 * Pairs SQL text with a step that supplies its placeholder values.
 */
package app.db

interface Query {
    val sql: String
    fun bind(binder: SqlStatementBinder)
}
