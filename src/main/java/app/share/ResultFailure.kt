/*
 * Forms a sealed failure hierarchy in which parse, IO and exception failures extend
 * GenericFailure. They pass only a cause, so their message is always null.
 */
package app.share

sealed class ResultFailure {
    open class GenericFailure(val message: String? = null, val cause: Throwable? = null) : ResultFailure()
    class ParseFailure(cause: Throwable?) : GenericFailure(cause = cause)
    class IoFailure(cause: Throwable?) : GenericFailure(cause = cause)
    class ExceptionFailure(cause: Throwable?) : GenericFailure(cause = cause)
}
