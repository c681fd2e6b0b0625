/*
 * Builds a player SourceConfig once, at construction, from an entry's server, partner and entry
 * IDs. The init block fills a PlaybackSource with one HLS track whose manifest URL is assembled
 * from those values, then picks live or VOD playback from the stream type.
 */
package playback

import config.SourceConfig
import media.BaseTrackFormat
import media.PlaybackSource
import app.playback.errors.TrackInfo
import player.StreamType
import util.ListUtils

class MediaSource (
    val serverURL:String?,
    val partnerId:Int,
    val entryID:String?,
    val ks:String? = null,
    assetId:String? = null,
    mediaType: StreamType,
    captionAsset:CaptionAsset? = null) {

    val sourceConfig: SourceConfig = SourceConfig()

    init {
        var source = PlaybackSource()
        source.entryId = entryID
        if (assetId != null) {
            source.assetId = assetId
        }
        if (captionAsset != null) {
            source.captionAsset = captionAsset
        }

        val track = TrackInfo()
        track.label = entryID
        // partnerId appears twice, the second time followed by "00": partner 12 gives
        // "/p/12/sp/1200/".
        track.url = serverURL + "/p/" +
                partnerId + "/sp/" +
                partnerId +
                "00/playManifest/entryId/" +
                entryID + "/format/applehttp/protocol/https/a.m3u8"
        if (ks != null) {
            track.url = track.url + "?ks=" + ks
        }
        track.format = BaseTrackFormat.hls

        source.tracks = ListUtils.listOf(track)

        // Both live stream types map to DVR live; every other type is VOD.
        var type : PlaybackSource.PlaybackType = when (mediaType) {
            StreamType.Live -> PlaybackSource.PlaybackType.DvrLive
            StreamType.Live_Audio -> PlaybackSource.PlaybackType.DvrLive
            else -> {
                PlaybackSource.PlaybackType.Vod
            }
        }

        source.type = type
        sourceConfig.source = source
    }
}
