// Stand-in for the Huawei install-referrer SDK's referrer details (see InstallReferrerClient.kt).
package com.huawei.hms.ads.installreferrer.api

class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)
