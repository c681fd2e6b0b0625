package coil.size

/** One side of a [Size]: a number of pixels, or Undefined for a side with no bound. */
sealed class Dimension {

    data class Pixels(val px: Int) : Dimension() {
        override fun toString() = px.toString()
    }

    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
