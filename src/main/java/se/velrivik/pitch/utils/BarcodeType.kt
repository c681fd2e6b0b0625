/*
 * Holds barcode render settings. DEFAULT maps the configured format by name onto ZXing's
 * BarcodeFormat, falling back to CODE_128 when no name matches, with height 80 and width 480.
 */
package se.velrivik.pitch.utils

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.Writer

data class BarcodeType(val format: BarcodeFormat, val height: Int, val width: Int, val writer: Writer) {
    companion object {
        val DEFAULT: BarcodeType = BarcodeType(
            AppConfig.barcodeConfig().format.let { configured ->
                BarcodeFormat.values().firstOrNull { it.name == configured.name }
            } ?: BarcodeFormat.CODE_128, 80, 480, MultiFormatWriter())
    }
}
