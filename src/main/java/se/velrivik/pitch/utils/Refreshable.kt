/*
 * Single-method contract for anything that exposes a refresh action.
 */
package se.velrivik.pitch.utils

interface Refreshable {
    fun refresh()
}
