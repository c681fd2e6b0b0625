/*
 * Keeps a stream's url, bitrate, title, subtitle, language and type; when a caption asset arrives,
 * builds a MediaSource from them plus the captions and passes it to player k with type and -1L.
 */
package app.quaridex.listeners

import com.brivolix.amg_quaridex.AMGQuariDex
import player.StreamType
import playback.CaptionAsset
import playback.MediaSource

class MediaRequestHandler(
    private val player: AMGQuariDex,
    private val url: String?,
    private val bitrate: Int,
    private val title: String?,
    private val subtitle: String?,
    private val language: String?,
    private val type: StreamType
) : (CaptionAsset) -> Unit {

    override fun invoke(captions: CaptionAsset) {
        val mediaSource = MediaSource(url, bitrate, title, subtitle, language, type, captions)

        player.k(mediaSource, type, -1L)
    }

}
