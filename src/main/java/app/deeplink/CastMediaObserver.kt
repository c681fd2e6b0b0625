package app.deeplink

import androidx.lifecycle.Observer
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import se.velrivik.pitch.ui.activity.MainActivity

class CastMediaObserver(private val activity: MainActivity) : Observer<MediaInfo> {

    override fun onChanged(media: MediaInfo) {
        with(activity) {
            // Only the media is set, so the other request fields keep the builder's defaults.
            val data = MediaLoadRequestData.Builder().setMediaInfo(media).build()
            // If the cast context, session or its media client is missing, the media change is
            // ignored.
            castManager?.sessionManager?.currentCastSession?.remoteMediaClient?.load(data)
        }
    }
}
