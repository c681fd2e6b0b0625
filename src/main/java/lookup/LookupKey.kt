/*
 * Value key built from an image source, an optional tag and a data-source kind; two keys are equal
 * only when all three match.
 */
package lookup

import coil.decode.DataSource
import coil.decode.ImageSource

class LookupKey(
    val source: ImageSource,
    val tag: String?,
    val kind: DataSource
) : KeyBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LookupKey && source == other.source && tag == other.tag && kind === other.kind
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null tag adds 0 to the hash, so two keys with null tags, which equals treats as equal,
        // also hash alike.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}
