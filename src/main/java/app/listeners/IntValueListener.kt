package app.listeners

/** Told each new value. */
fun interface IntValueListener {
    fun onValue(value: Int)
}
