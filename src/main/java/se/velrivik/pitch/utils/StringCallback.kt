/*
 * Single-method callback that receives one non-null string.
 */
package se.velrivik.pitch.utils

interface StringCallback {
    fun accept(text: String)
}
