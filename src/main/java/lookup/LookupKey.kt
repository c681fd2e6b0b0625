package lookup

import coil.decode.d_2
import coil.decode.w_2

class LookupKey(
    val source: w_2,
    val tag: String?,
    val kind: d_2
) : KeyBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // kind must be the very same instance to match, while source and tag compare by equals.
        return other is LookupKey && source == other.source && tag == other.tag && kind === other.kind
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}
