package com.google.android.exoplayer2.ext.ima

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException

/**
 * Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer:extension-ima), which the
 * registry does not serve. It reaches no ad server: every content gets an ad schedule with no ads,
 * so playback goes straight to the content.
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

    override fun start(adsMediaSource: AdsMediaSource, adTagDataSpec: DataSpec, adsId: Any, adViewProvider: AdViewProvider, eventListener: AdsLoader.EventListener) {
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {}
}
