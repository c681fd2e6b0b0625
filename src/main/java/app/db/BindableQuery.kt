/*
 * Exposes a fixed SQL string as a Query whose bind step adds nothing. The nested ArgBinder pushes
 * an argument array into any SqlStatementBinder, choosing the bind method by each value's runtime
 * type.
 */
package app.db

import android.annotation.SuppressLint

class BindableQuery(private val query: String): Query {
    override val sql: String
        get() = query
    /**
     * Binds nothing, so any placeholders in the SQL get no values from this query.
     */
    override fun bind(binder: SqlStatementBinder) {
    } object ArgBinder {
        // Binds each argument at its 1-based position by its runtime type
        @SuppressLint("SyntheticAccessor")
        fun bindArgs(binder: SqlStatementBinder, args: Array<Any?>?) {
            // A null array binds nothing, the same as an empty one.
            if (args == null) {
                return
            }

            for ((i, arg) in args.withIndex()) {
                // SQL placeholders count from 1, so element 0 goes to position 1.
                val position = i + 1

                // Null uses bindNull, Float widens to Double, and Int, Short and Byte widen to
                // Long. Boolean becomes Long 1 or 0. Any other type, such as a Char, throws
                // IllegalArgumentException, and later arguments are left unbound.
                when (arg) {
                    null -> binder.bindNull(position)
                    is ByteArray -> binder.bindBlob(position, arg)
                    is Float -> binder.bindDouble(position, arg.toDouble())
                    is Double -> binder.bindDouble(position, arg)
                    is Long -> binder.bindLong(position, arg)
                    is Int -> binder.bindLong(position, arg.toLong())
                    is Short -> binder.bindLong(position, arg.toLong())
                    is Byte -> binder.bindLong(position, arg.toLong())
                    is String -> binder.bindString(position, arg)
                    is Boolean -> binder.bindLong(position, if (arg) 1 else 0)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $position Supported " +
                                "types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }


}
