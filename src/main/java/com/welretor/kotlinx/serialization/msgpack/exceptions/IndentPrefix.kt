/*
 * Returns two spaces for any index, padding the caret line before the marker.
 */
package com.welretor.kotlinx.serialization.msgpack.exceptions

internal object IndentPrefix : (Int) -> CharSequence {
    override fun invoke(p1: Int): CharSequence = "  "
}
