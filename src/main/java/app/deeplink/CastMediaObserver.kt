package app.deeplink

import androidx.lifecycle.c0_2
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import se.velrivik.pitch.ui.activity.MainActivity

class CastMediaObserver(private val activity: MainActivity) : c0_2<MediaInfo> {

    override fun onChanged(media: MediaInfo) {
        with(activity) {
            // Only field a, holding media, is set, so the other request fields keep builder
            // defaults.
            val builder = MediaLoadRequestData.Builder()
            builder.a = media
            val data = builder.a()
            // If the cast manager, session or any step of this chain is null, the media change is
            // ignored.
            val client = castManager?.castSession
                    ?.b()
                    ?.c()
                    ?.k()
            if (client != null) {
                Preconditions.f("Must be called from the main thread.")
                if (!client.E()) {
                    RemoteMediaClient.w()
                } else {
                    RemoteMediaClient.F(we.h_2(client, data))
                }
            }
        }
    }
}
