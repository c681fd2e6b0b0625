package media

import app.playback.errors.TrackInfo
import playback.CaptionAsset

/** One playable entry: its ids, its tracks (URLs and formats) and whether it is live or on demand. */
class PlaybackSource {
    var entryId: String? = null
    var assetId: String? = null
    var captionAsset: CaptionAsset? = null
    var tracks: List<TrackInfo> = emptyList()
    var type: PlaybackType = PlaybackType.Vod

    enum class PlaybackType {
        Vod,
        DvrLive
    }
}
