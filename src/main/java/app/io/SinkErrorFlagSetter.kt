/*
 * Marks the given sink as having errors on any IOException.
 */
package app.io

import java.io.IOException

class SinkErrorFlagSetter(private val sink: ButtonBindingBase) : (IOException) -> Unit {
    override fun invoke(it: IOException) {
        sink.hasErrors = true
    }
}
