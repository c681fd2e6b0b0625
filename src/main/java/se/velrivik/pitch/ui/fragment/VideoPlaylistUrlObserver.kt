/*
 * Counterpart for video changes: each new video's playlist URL, even a null one, is posted only
 * while playableLiveData is true. Together with VideoPlaylistObserver, the URL is set whichever of
 * the two updates last.
 */
package se.velrivik.pitch.ui.fragment

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.model.entities.response.Video

class VideoPlaylistUrlObserver(
    private val videoDetailsFragment: VideoDetailsFragment,
    private val playlistUrlData: MediatorLiveData<String?>
) : (Video) -> Unit {
    override fun invoke(v: Video) {
        if (videoDetailsFragment.playableLiveData.value == true) {
            playlistUrlData.postValue(v.playlistUrl)
        }
    }
}
