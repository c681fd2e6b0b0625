/*
 * Pairs a serializers module with a byte array reader in one value.
 */
package app.msgpack

import app.bytes.ByteArrayReader
import kotlinx.serialization.modules.SerializersModule

data class InlineDecoderHelper(
  val serializersModule: SerializersModule,
  val inputBuffer: ByteArrayReader,
)
