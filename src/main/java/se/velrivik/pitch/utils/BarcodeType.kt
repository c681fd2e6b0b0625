package se.velrivik.pitch.utils

import barcode.CodeFormat
import barcode.CodeWriter
import barcode.DefaultCodeWriter

data class BarcodeType(val format: CodeFormat, val height: Int, val width: Int, val writer: CodeWriter) {
    companion object {
        /**
         * The configured format is matched by enum name; unknown names fall back to CODE_128, at
         * 80 high and 480 wide.
         */
        val DEFAULT: BarcodeType = BarcodeType(
            AppConfig.current.barcodeConfig().format.let { configured ->
                CodeFormat.values().firstOrNull { it.name == configured.name }
            } ?: CodeFormat.CODE_128, 80, 480, DefaultCodeWriter())
    }
}
