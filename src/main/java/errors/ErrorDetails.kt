package errors

/** The "errors" object of a backend error body: the error's type and its message. */
class ErrorDetails(val type: String?, val message: String?)
