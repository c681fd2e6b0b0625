/*
 * Wraps a Kotlin lambda as a StringCallback, forwarding each accepted string.
 */
package se.velrivik.pitch.utils

class StringCallbackAdapter(val callback: (String) -> Unit) : StringCallback {
    override fun accept(text: String) {
        callback(text)
    }
}
