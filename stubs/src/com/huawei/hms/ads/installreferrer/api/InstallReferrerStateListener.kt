// Stand-in for the Huawei install-referrer SDK's listener (see InstallReferrerClient.kt).
package com.huawei.hms.ads.installreferrer.api

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)
    fun onInstallReferrerServiceDisconnected()
}
