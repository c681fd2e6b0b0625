/*
 * Carries a typed value through a ResultReceiver. send puts the value in a Bundle under one fixed
 * key with RESULT_OK. onReceiveResult runs on a main-looper handler and passes that value to
 * onResult. Other result codes, and missing or null values, are dropped.
 */
package app.chat.listeners

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.os.bundleOf

open class ResultReceiverCallback<T : Any>(private val onResult: (T) -> Unit) : ResultReceiver(
    Handler(Looper.getMainLooper())
) {

    companion object {
        private const val RESULT_KEY = "result"
    }

    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == Activity.RESULT_OK) {
            resultData?.get(RESULT_KEY)?.let {
                @Suppress("UNCHECKED_CAST")
                onResult.invoke(it as T)
            }
        }
    }

    fun send(data: T) {
        // bundleOf throws for a value type that a Bundle cannot hold.
        send(Activity.RESULT_OK, bundleOf(Pair(RESULT_KEY, data)))
    }
}
