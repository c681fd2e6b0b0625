/*
 * Records the final request URL of an OkHttp response on the player once, then notifies
 * onUrlResolved; failures are only logged.
 */
package com.brivolix.amg_quaridex

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.net.URL

class UrlResponseCallback(private val player: AMGQuariDex): Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.e(player.javaClass.simpleName, e.localizedMessage)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response, and the URL comes from response.request, the request that
        // actually produced it.
        response.use { response.request.url.toString().let { url ->
            if (url.isNotEmpty()) {
                URL(url).toString().let { finalUrl ->
                    if (finalUrl.isNotEmpty() && player.resolvedUrl == null) {
                        val resolvedUrl = URL(url)
                        player.resolvedUrl = resolvedUrl
                        player.onUrlResolved?.invoke(resolvedUrl)
                    }
                }
            }
        } }
    }
}
