/*
 * Returns a copy of the captured video with playlistUrl and entryId taken from the details'
 * mediaInfo, and both become null when mediaInfo is missing.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.model.entities.response.content.FeedDetails

class VideoWithMediaInfoMapper(private val video: Video)
    : Lambda<Video>(1), Function1<FeedDetails, Video> {

  override fun invoke(details: FeedDetails): Video {
    return video.copy(playlistUrl = details.mediaInfo?.playlistUrl,
        entryId = details.mediaInfo?.externalPlayerCode)
  }
}
