package app.config

/** Barcode symbologies. */
enum class BarcodeType {
    /**
     * Declaration order fixes the ordinal and values() order.
     */
    CODE_128,
    PDF_417,
}
