/*
 * Stand-in for the player SDK's standard controls view, which no registry serves: a plain bar with
 * play/pause, a seek bar, settings (bitrate) and subtitle buttons and their option lists. Only the
 * members the app calls.
 */
package com.brivolix.amg_quaridex.controls

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.brivolix.amg_quaridex.AMGQuariDex
import bitrate.BitrateOption
import listeners.BitrateOptionClickListener
import listeners.ControlVisibilityClickListener
import listeners.PlayPauseClickListener
import listeners.ProgressSeekListener
import listeners.SubtitleOptionClickListener
import player.StreamType
import playback.TrackDescriptor

class AMGQuariDexStandardControl(context: Context) : LinearLayout(context) {
    var player: AMGQuariDex? = null
    var mediaType: StreamType = StreamType.VOD
    var selectedBitrate = 0
    var selectedCaption = 0

    val playPauseButton = Button(context).apply { text = "Play" }
    val seekBar = SeekBar(context)
    val liveLabel = TextView(context).apply { text = "LIVE"; visibility = View.GONE }
    val fullScreenButton = Button(context).apply { text = "Full screen" }
    val settingsButton = Button(context).apply { text = "Quality" }
    val subtitleButton = Button(context).apply { text = "Subtitles"; visibility = View.GONE }
    val bitrateSelectorView = LinearLayout(context).apply { orientation = HORIZONTAL; visibility = View.GONE }
    val subtitleSelectorView = LinearLayout(context).apply { orientation = HORIZONTAL; visibility = View.GONE }

    init {
        // Three rows, so that they fit a player of the screens' height: the buttons, the seek bar (or live label) with
        // the full-screen button, and the option list that is open.
        orientation = VERTICAL
        addView(row(playPauseButton, settingsButton, subtitleButton))
        addView(row(seekBar, liveLabel, fullScreenButton).apply { gravity = android.view.Gravity.CENTER_VERTICAL })
        addView(bitrateSelectorView)
        addView(subtitleSelectorView)
        playPauseButton.setOnClickListener(PlayPauseClickListener(this, 0))
        seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))
        settingsButton.setOnClickListener(ControlVisibilityClickListener(this, 0))
        subtitleButton.setOnClickListener {
            subtitleSelectorView.visibility = if (subtitleSelectorView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            j(this)
        }
    }

    /** A row of [views] sharing its width. */
    private fun row(vararg views: View) = LinearLayout(context).apply {
        views.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    /** Lists [tracks] in the subtitle selector, one button each (tagged with its index), the chosen one selected; the subtitle button shows with them. */
    fun showSubtitles(tracks: List<TrackDescriptor>) {
        subtitleSelectorView.removeAllViews()
        tracks.forEachIndexed { index, track ->
            val button = Button(context).apply { tag = index; text = track.label }
            r(index, button, index == selectedCaption)
            button.setOnClickListener(SubtitleOptionClickListener(track, this, index, button))
            subtitleSelectorView.addView(button)
        }
        subtitleButton.visibility = if (tracks.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Lists [options] in the bitrate selector, one button each (tagged with its index), the chosen one selected. */
    fun showBitrates(options: List<BitrateOption>) {
        bitrateSelectorView.removeAllViews()
        options.forEachIndexed { index, option ->
            val button = Button(context).apply { tag = index; text = "${option.bitrate / 1000} kbps" }
            p(index, button, index == selectedBitrate)
            button.setOnClickListener(BitrateOptionClickListener(option, this, index, button))
            bitrateSelectorView.addView(button)
        }
    }

    /** Marks the bitrate option [button] at [index] selected or not. */
    fun p(index: Int, button: Button?, selected: Boolean) {
        button?.isSelected = selected
    }

    /** Marks the subtitle option [button] at [index] selected or not. */
    fun r(index: Int, button: Button?, selected: Boolean) {
        button?.isSelected = selected
    }

    /** Shows the controls when [visible], else hides them. */
    fun s(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Hides the bitrate options when [hide], else shows them. */
    fun q(hide: Boolean) {
        bitrateSelectorView.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /** Applies mediaType: live streams show the live label and no seek bar. */
    fun k() {
        val live = mediaType != StreamType.VOD
        liveLabel.visibility = if (live) View.VISIBLE else View.GONE
        seekBar.visibility = if (live) View.GONE else View.VISIBLE
    }

    /** Full-screen button state: 1 offers full screen, 0 offers leaving it. */
    fun g(state: Int) {
        fullScreenButton.text = if (state == 1) "Full screen" else "Exit full screen"
    }

    companion object {
        /** Restarts the player's hide timer after a choice in the controls. */
        fun j(control: AMGQuariDexStandardControl) {
            control.player?.startTimer()
        }
    }
}
