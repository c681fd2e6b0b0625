/*
 * Extends ExoPlayer's control view to tint the time bar with the app's played and unplayed
 * colours. When the layout holds an exo_duration_left view, it also posts a PlayerTimeUpdater to
 * run after the view is attached. The same attrs are passed as the playback attributes too. Both
 * date formats start with an empty pattern and use GMT.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.dialog.bottomsheet.PlayerTimeUpdater
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView as ExoPlayerControlView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class PlayerControlView(context: Context, attrs: AttributeSet?) : ExoPlayerControlView(context, attrs, 0, attrs) {

    val durationLeftView = findViewById<TextView>(R.id.exo_duration_left)

    /**
     * GMT keeps a millisecond count free of any local offset: 90000 ms reads as 00:01:30, not
     * shifted by the device zone.
     */
    val elapsedFormat = SimpleDateFormat("", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    val durationFormat = SimpleDateFormat("", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    init {
        val updater = PlayerTimeUpdater(this)
        // The updater runs only for layouts that include the duration-left text.
        if (durationLeftView != null) {
            post(updater)
        }

        // A layout without exo_progress throws here, while the view is being built.
        val progress = findViewById<DefaultTimeBar>(R.id.exo_progress)!!
        progress.setUnplayedColor(androidx.core.content.ContextCompat.getColor(context, R.color.progress_secondary))
        progress.setPlayedColor(androidx.core.content.ContextCompat.getColor(context, R.color.progress_primary))
    }
}
