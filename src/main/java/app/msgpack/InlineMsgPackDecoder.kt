/*
 * Decodes one MsgPack extension as three elements driven by a stage counter: the type byte, a
 * following byte, and the payload. Stage 0 reads the type, checks it and takes a fixed size if the
 * type has one. Stage 1 first reads a big-endian length when no size is known. Stage 2 returns the
 * payload as a ByteArray. Calls must come in this order, because each step depends on the size set
 * before it.
 */
package app.msgpack

import app.types.ExtensionTypes
import com.welretor.kotlinx.serialization.msgpack.exceptions.MsgPackSerializationException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

/**
 * Decoder that decodes byte arrays
 */
@OptIn(ExperimentalSerializationApi::class)
internal class InlineMsgPackDecoder(private val basicMsgPackDecoder: BasicMsgPackDecoder) : AbstractDecoder(),
  ByteReader by basicMsgPackDecoder {
  /**
   * Runs from 0 to 3, and decodeElementIndex returns it as the element index until it passes 2.
   */
  private var stage: Int = 0

  private val inputBuffer = basicMsgPackDecoder.inputBuffer
  override val serializersModule: SerializersModule = basicMsgPackDecoder.serializersModule

  private var extensionType: Byte? = null
  private var extensionSize: Int? = null

  override fun decodeCollectionSize(descriptor: SerialDescriptor): Int =
    extensionSize ?: 0

  /**
   * Returning false makes nullable elements yield null without reading input.
   */
  override fun decodeNotNullMark(): Boolean = false

  override fun decodeElementIndex(descriptor: SerialDescriptor): Int = if (stage > 2) -1 else stage

  override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
    stage += 1
    // The deserializer is ignored and the bytes are cast unchecked, so T must be ByteArray, and
    // extensionSize must already be set.
    return inputBuffer.readBytes(extensionSize!!) as T
  }

  override fun decodeByte(): Byte {
    return when {
      stage == 0 -> {
        val next = inputBuffer.readByte()
        stage += 1
        if (next !in ExtensionTypes.supportedTypes) {
          throw MsgPackSerializationException.a(inputBuffer, "Unexpected byte: $next. Expected extension type byte!")
        }
        extensionType = next
        if (extensionType in ExtensionTypes.fixedSizes) {
          extensionSize = ExtensionTypes.fixedSizes[extensionType]
        }
        extensionType!!
      }
      stage == 1 && extensionSize != null -> {
        stage += 1
        inputBuffer.readByte()
      }
      stage == 1 && extensionSize == null -> {
        val size = ExtensionTypes.lengthBytes[extensionType]!!
        // Advances by one, to the payload stage.
        stage += 1
        val bytes = inputBuffer.readBytes(size)
        // Joins the big-endian length bytes into a single number
        val value = bytes.mapIndexed { i, b -> (b.toLong() and 0xFF) shl (8 * (bytes.size - (i + 1))) }
          .fold(0L) { acc, v -> acc or v }
        val numberClass: KClass<*> = Int::class
        val number: Number = when (numberClass) {
          Byte::class -> value.toByte()
          Short::class -> value.toShort()
          Int::class -> value.toInt()
          Long::class -> value
          else -> throw UnsupportedOperationException("Can't build $numberClass from ByteArray ($bytes)")
        }
        extensionSize = number as Int
        inputBuffer.readByte()
      }
      else -> throw AssertionError()
    }
  }
}
