/*
 * Builds MsgPack serialization exceptions whose message shows the bytes involved. fromBufferError
 * dumps the reader's bytes and marks its current position with a bracketed byte and a caret line.
 * fromOverflow is that call with a fixed reason. fromExtensionType prints an extension's type, id
 * and data.
 */
package com.welretor.kotlinx.serialization.msgpack.exceptions

import app.bytes.ByteArrayReader
import extension.ExtensionType
import hex.toHex
import kotlinx.serialization.SerializationException

class MsgPackSerializationException(override val message: String): SerializationException() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    object ExceptionFactory {
        fun fromOverflow(buffer: ByteArrayReader) = fromBufferError(buffer, "Overflow error!")
        fun fromBufferError(buffer: ByteArrayReader, reason: String): MsgPackSerializationException = run {
            val bufferInput = buffer.bytes.toList()
            val bufferRepresentation = run {
                // Bytes before the position are rendered with toHex. The current byte shows in
                // brackets as a signed decimal, or as null past the end. The remaining bytes print
                // as a Kotlin list.
                val byteRepresentation = bufferInput.subList(0, buffer.position).toByteArray().toHex()
                // The start is clamped to the size, so subList does not throw when the position
                // equals the size.
                val restRepresentation = bufferInput.subList(
                    if (buffer.position + 1 > bufferInput.size) bufferInput.size else buffer.position + 1,
                    bufferInput.size
                )

                """
                ${byteRepresentation}[${buffer.bytes.getOrNull(buffer.position)}]${restRepresentation}
                ${(0 until buffer.position).joinToString("", transform = IndentPrefix)} ^^ ${(buffer.position + 1 until bufferInput.size).joinToString("", transform = IndentSuffix)}
                """.trimIndent()
            }

            MsgPackSerializationException("MsgPack Serialization failure while serializing: ${buffer.bytes.toHex()}\nReason: $reason\nCurrent position:\n\n$bufferRepresentation")
        }

        fun fromExtensionType(extension: ExtensionType, reason: String): MsgPackSerializationException = run {
            val representation = "{type = ${extension.type.toInt()}, extTypeId = ${extension.extTypeId.toInt()}, data = ${extension.data.toHex()}}"

            MsgPackSerializationException("MsgPack Serialization failure while serializing: $representation\nReason: $reason")
        }
    }
}
