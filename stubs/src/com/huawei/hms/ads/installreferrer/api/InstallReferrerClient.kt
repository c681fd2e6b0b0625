// Stand-in for the Huawei AppGallery install-referrer client (com.huawei.hms:ads-installreferrer), which no
// registry reachable here serves. The Branch SDK links against it and asks it for the install referrer on
// start; this machine has no AppGallery, so the connection always reports the service unavailable.
package com.huawei.hms.ads.installreferrer.api

import android.content.Context

abstract class InstallReferrerClient {
    abstract fun startConnection(listener: InstallReferrerStateListener)
    abstract fun endConnection()
    abstract fun getInstallReferrer(): ReferrerDetails

    class Builder(private val context: Context) {
        fun build(): InstallReferrerClient = NoAppGalleryClient()
    }

    private class NoAppGalleryClient : InstallReferrerClient() {
        override fun startConnection(listener: InstallReferrerStateListener) =
            listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE)
        override fun endConnection() {}
        override fun getInstallReferrer(): ReferrerDetails = throw IllegalStateException("no AppGallery connection")
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}
