/*
 * Integer reads take isNext and skip flags, the other reads take only skip, readBoolean takes
 * none, and reset has no arguments.
 */
package app.msgpack

/**
 * Interface that defines methods for decoding MsgPack primitives
 */
internal interface PrimitiveDecoder {
    fun reset()
    fun readByte(isNext: Boolean, skip: Boolean): Byte
    fun readShort(isNext: Boolean, skip: Boolean): Short
    fun readInt(isNext: Boolean, skip: Boolean): Int
    fun readLong(isNext: Boolean, skip: Boolean): Long
    fun readBytes(skip: Boolean): ByteArray
    fun readString(skip: Boolean): String
    fun readFloat(skip: Boolean): Float
    fun readDouble(skip: Boolean): Double
    fun readBoolean(): Boolean
}
