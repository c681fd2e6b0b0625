package counter

/** Told each new count. */
fun interface CountListener {
    fun onCountChanged(i: Int)
}
