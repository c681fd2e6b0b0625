/*
 * Single-byte source that InlineMsgPackDecoder implements by delegating to its basic decoder.
 */
package app.msgpack

interface ByteReader {
    fun readByte(): Byte
}
