package app.image.transform

/**
 * The transparency of the [Bitmap]'s data.
 */
enum class Opacity {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE
}
