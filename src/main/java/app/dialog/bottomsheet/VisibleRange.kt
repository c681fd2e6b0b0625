/*
 * Pair of first and last visible positions; each can be -1 when LinearLayoutManager finds no
 * visible item.
 */
package app.dialog.bottomsheet

class VisibleRange(
    val first: Int,
    val last: Int
)
