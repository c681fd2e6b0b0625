/*
 * Reads a byte array in order through a shared position cursor. peekByte looks at the current byte
 * without moving; readByte and readBytes advance the cursor. Reading past the end throws an
 * Exception, and readBytes rejects counts below one.
 */
package app.bytes

class ByteArrayReader(val bytes: ByteArray) {

    var position = 0

    fun peekByte() = bytes.getOrNull(position) ?: throw Exception("End of stream")

    fun readByte() = (bytes.getOrNull(position)?.also { position++ } ?: throw Exception("End of stream"))

    fun skipByte() {
        position++
    }

    fun readBytes(numberOfBytes: Int): ByteArray {
        if (numberOfBytes <= 0) {
            throw IllegalArgumentException("Number of bytes to take must be greater than 0!")
        }

        val bytes = ByteArray(numberOfBytes)
        (0 until numberOfBytes).forEach { bytes[it] = readByte() }
        return bytes
    }

}
