/*
 * Event listener that writes connect failures and call failures for the network client's
 * OkHttpClient to the error log, and otherwise defers to the base listener. It is built in
 * NetworkClient's init block and passed to the builder through a CallbackAdapter.
 */
package app.http2

import android.util.Log
import d20.Call
import d20.EventListener
import d20.Protocol
import app.connection.RealCall
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy

class LoggingEventListener : EventListener {
    val _NetworkClient: NetworkClient

    constructor(_NetworkClient: NetworkClient) : super() {
        this._NetworkClient = _NetworkClient
    }

    override fun A0(
        call: RealCall,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        ioe: IOException
    ) {
        // Logs the IOException with a connectFailed prefix before delegating, so the base
        // behaviour still runs after logging.
        val message = "okhttp connectFailed " + ioe.toString()
        Log.e(NetworkClient.mLogger.a, message)
        super.A0(call, inetSocketAddress, proxy, ioe)
    }

    override fun B0(call: RealCall, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.B0(call, inetSocketAddress, proxy)
    }

    /**
     * Unlike the connect hook, this hook only logs and does not call super.
     */
    override fun x0(call: Call, ioe: IOException) {
        val message = "okhttp callFailed " + ioe.toString()
        Log.e(NetworkClient.mLogger.a, message)
    }

    override fun z0(
        call: RealCall,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.z0(call, inetSocketAddress, proxy, protocol)
    }
}
