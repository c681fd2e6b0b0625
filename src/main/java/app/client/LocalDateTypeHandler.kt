package app.client

/**
 * Encodes a date as four bytes under type code 0x01.
 */
class LocalDateTypeHandler : w8.a_2<s10.b_2>() {

    val typeCode: Byte = 0x01

    override fun c(): Byte = typeCode

    override fun d(extension: s10.b_2): w8.c_2 {
        val date = extension.a
        val bytes = ByteArray(4)
        // Splits the year in base 100: 2024 gives 20 and 24.
        bytes[0] = (date.year / 100).toByte()
        bytes[1] = (date.year % 100).toByte()
        // Month and day fit in one byte each.
        bytes[2] = date.monthValue.toByte()
        bytes[3] = date.dayOfMonth.toByte()
        return w8.c_2(typeCode, bytes)
    }

    override fun a(extension: w8.c_2): s10.b_2 {
        // -42 marks an extension holding exactly 4 data bytes
        if (extension.a.toInt() != -42) {
            throw IllegalArgumentException("Can handle only 4 bytes")
        }

        // Rejects extensions carrying any type code other than 0x01.
        if (extension.b != typeCode) {
            throw IllegalArgumentException("Can handle only extension type 0x01 (year[0,1]-month[2]-day[3]")
        }

        val year = ((extension.c[0].toInt() and 0xFF) shl 8) or (extension.c[1].toInt() and 0xFF)
        val month = (extension.c[2].toInt())
        val day = (extension.c[3].toInt())

        return s10.b_2(year, month, day)
    }

}
