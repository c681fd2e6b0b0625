package com.google.android.exoplayer2.ext.ima

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException
import java.net.URL

/**
 * Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer:extension-ima), which the
 * registry does not serve. It reads the ad tag's VAST answer itself (IMA's SDK is not in the build): the answer's
 * linear ad plays before the content.
 */
class ImaAdsLoader private constructor() : AdsLoader {

    class Builder(context: Context) {
        fun setAdPreloadTimeoutMs(adPreloadTimeoutMs: Long) = this
        fun setFocusSkipButtonWhenAvailable(focusSkipButtonWhenAvailable: Boolean) = this
        fun setPlayAdBeforeStartPosition(playAdBeforeStartPosition: Boolean) = this
        fun build() = ImaAdsLoader()
    }

    override fun setPlayer(player: Player?) {}

    override fun release() {}

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    /**
     * Asks the ad server at the ad tag for its VAST answer and plays its first linear ad's media file before the
     * content; an answer without one (or no answer) leaves the content without ads.
     */
    override fun start(adsMediaSource: AdsMediaSource, adTagDataSpec: DataSpec, adsId: Any, adViewProvider: AdViewProvider, eventListener: AdsLoader.EventListener) {
        Thread {
            val vast = runCatching { URL(adTagDataSpec.uri.toString()).readText() }.getOrNull().orEmpty()
            val mediaFile = Regex("<MediaFile[^>]*>\\s*(?:<!\\[CDATA\\[)?\\s*([^<\\]\\s]+)").find(vast)?.groupValues?.get(1)
            // The listener hands the state on to the player's own thread.
            eventListener.onAdPlaybackState(
                if (mediaFile == null) AdPlaybackState(adsId)
                else AdPlaybackState(adsId, 0L).withAdCount(0, 1).withAvailableAdUri(0, 0, Uri.parse(mediaFile))
            )
        }.start()
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {}
}
