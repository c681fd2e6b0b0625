/*
 * Maps each influence channel to a lowercase wire name; toString returns that name, and fromString
 * parses it back by exact, case-sensitive match.
 */
package influence

internal enum class InfluenceChannel (private val nameValue: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    fun equalsName(otherName:String) = nameValue == otherName

    override fun toString():String {
        return nameValue
    }

    companion object {
        // Unknown or missing names fall back to NOTIFICATION
        @JvmStatic
        fun fromString(name:String?) : InfluenceChannel {
            if (name != null) {
                // The scan runs from the last constant to the first, but the names are distinct,
                // so the order does not change the result.
                for (i in values().size - 1 downTo 0) {
                    if (values()[i].equalsName(name)) return values()[i]
                }
            }
            return NOTIFICATION
        }
    }
}
