package snap

/** Told the adapter position that a snap helper has settled on. */
interface SnapListener {
    fun onSnapPositionChange(position: Int)
}
