package app.helper

/** String joining that the pre-match stats binding calls for the managers' full names. */
object Navigation {
    /** first followed by second; a null part reads "null", as in a string template. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** prefix followed by an id: a transition name such as "contentCard#12". */
    @JvmStatic
    fun concat(prefix: String?, id: Long): String = prefix + id
}
