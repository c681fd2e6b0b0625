/*
 * Serializes a kotlinx LocalDate as a MessagePack extension of type 0x01 holding four data bytes:
 * year high byte, year low byte, month and day. deserialize first checks the format byte and the
 * type id, and only then rebuilds the date.
 */
package app.client

import com.ensarsarajcic.kotlinx.serialization.msgpack.extensions.BaseMsgPackExtensionSerializer
import com.ensarsarajcic.kotlinx.serialization.msgpack.extensions.MsgPackExtension
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

/** MessagePack's fixext 4 format byte (0xd6, -42 as a signed byte). */
private const val FIXEXT4: Byte = -42

class LocalDateTypeHandler : BaseMsgPackExtensionSerializer<LocalDate>() {

    val typeCode: Byte = 0x01

    override val extTypeId: Byte get() = typeCode

    override fun serialize(extension: LocalDate): MsgPackExtension {
        val date = extension.toJavaLocalDate()
        val bytes = ByteArray(4)
        // The year in two bytes, high byte first, as deserialize reads it.
        bytes[0] = (date.year shr 8).toByte()
        bytes[1] = date.year.toByte()
        bytes[2] = date.monthValue.toByte()
        bytes[3] = date.dayOfMonth.toByte()
        return MsgPackExtension(FIXEXT4, typeCode, bytes)
    }

    override fun deserialize(extension: MsgPackExtension): LocalDate {
        // -42 marks an extension holding exactly 4 data bytes
        if (extension.type != FIXEXT4) {
            throw IllegalArgumentException("Can handle only 4 bytes")
        }

        if (extension.extTypeId != typeCode) {
            throw IllegalArgumentException("Can handle only extension type 0x01 (year[0,1]-month[2]-day[3]")
        }

        // Each year byte is masked with 0xFF because Kotlin bytes are signed. For example, 2024 is
        // stored as 0x07 and 0xE8, which reads back as -24. Masking gives 7 and 232, and (7 shl 8)
        // or 232 = 2024. Month and day need no mask because they stay below 128.
        val year = ((extension.data[0].toInt() and 0xFF) shl 8) or (extension.data[1].toInt() and 0xFF)
        val month = (extension.data[2].toInt())
        val day = (extension.data[3].toInt())

        return LocalDate(year, month, day)
    }

}
