/*
 * Returns two spaces for any index, padding the caret line after the marker.
 */
package com.welretor.kotlinx.serialization.msgpack.exceptions

internal object IndentSuffix : (Int) -> CharSequence {
    override fun invoke(p1: Int): CharSequence = "  "
}
