/*
 * Wraps a loaded native custom-format ad so that results can carry it.
 */
package ads

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class NativeAdHolder(val nativeAd: NativeCustomFormatAd)
