/*
 * Reacts to playability changes. When playable is true and the current video has a playlist URL,
 * it posts that URL to the shared playlist LiveData; otherwise it leaves the LiveData unchanged.
 */
package se.velrivik.pitch.ui.fragment

import androidx.lifecycle.MediatorLiveData

class VideoPlaylistObserver(
    private val videoDetailsFragment: VideoDetailsFragment,
    private val playlistUrlData: MediatorLiveData<String?>
) : (Boolean) -> Unit {
    override fun invoke(playable: Boolean) {
        videoDetailsFragment.viewModel.videoLiveData.value?.let {
            val playlistUrl = it.playlistUrl
            if (playlistUrl != null) {
                if (playable) {
                    playlistUrlData.postValue(playlistUrl)
                }
            }
        }
    }
}
