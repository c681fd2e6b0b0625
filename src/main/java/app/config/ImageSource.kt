package app.config

/** An image's scale type as a setting carries it: value is the ordinal of ImageView.ScaleType. */
data class ImageSource(val value: Int)
