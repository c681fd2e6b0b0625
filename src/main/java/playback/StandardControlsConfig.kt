package playback

import player.SlidePosition

/**
 * Times are in milliseconds. By default fades are instant and the controls fade out 5000 ms after
 * interaction. Image and colour fields default to 0.
 */
data class StandardControlsConfig (
    /**
     * fade the play/pause button when pause or play is pressed
     */
    val fadeInTogglesPausePlay: Boolean = false,

    /**
     * how long to take to fade the controls in (in ms)
     */
    val fadeInTime: Long = 0,

    /**
     * how long to take to fade the controls out (in ms)
     */
    val fadeOutTime: Long = 0,

    /**
     * how long to wait before fading out the controls after interaction (in ms)
     */
    val fadeOutAfter: Long = 5000,

    /**
     * set the place where the slide bar is on the video
     */
    val slideBarPosition: SlidePosition = SlidePosition.bottom,

    /**
     *
     * show the track runtime under the slide bar
     */
    val trackTimeShowing: Boolean = false,

    /**
     * show the current time under the slide bar
     */
    val currentTimeShowing: Boolean = false,

    /**
     * how far to skip forward on a skip forward button press
     */
    val skipForwardTime: Long = 5000,

    /**
     * how far to skip backward on skip backward button press
     */
    val skipBackwardTime: Long = 5000,

    /**
     * hides fullscreen interaction button
     */
    val hideFullscreen: Boolean = false,

    /**
     * hides exit fullscreen interaction button
     */
    val hideFullscreenOnFS: Boolean = false,

    /**
     * image identifier for the LIVE indicator
     */
    val isLiveImage: Int = 0,

    /**
     * image identifier for the logo
     */
    val logoImage: Int = 0,

    /**
     * image identifier for play button
     */
    val playImage: Int = 0,

    /**
     * image identifier for pause button
     */
    val pauseImage: Int = 0,

    /**
     * image identifier for skip forward button
     */
    val skipForwardImage: Int = 0,

    /**
     * image identifier for skip backward button
     */
    val skipBackwardImage: Int = 0,

    /**
     * image identifier for full screen button
     */
    val fullScreenImage: Int = 0,

    /**
     * image identifier for full screen exit button
     */
    val minimiseImage: Int = 0,

    /**
     * colour of the scrub bar for live content
     */
    val scrubBarLiveColour: Int = 0,

    /**
     * colour of the scrub bar for vod content
     */
    val scrubBarVODColour: Int = 0,

    /**
     * allows choice of bitrate for the stream
     */
    val bitrateSelector: Boolean = false,

    /**
     * allows choice of subtitles for the video content when available
     */
    val subtitleSelector: Boolean = false) {
    /**
     * This lists every property by hand under a fixed label that differs from the class name. A
     * new property must be added here or it won't appear in logs.
     */
    override fun toString(): String {
        return "AMGQuariDexStandardControlsConfigurationModel(" +
                "fadeInTogglesPausePlay=$fadeInTogglesPausePlay, " +
                "fadeInTime=$fadeInTime, " +
                "fadeOutTime=$fadeOutTime, " +
                "fadeOutAfter=$fadeOutAfter, " +
                "slideBarPosition=$slideBarPosition, " +
                "trackTimeShowing=$trackTimeShowing, " +
                "currentTimeShowing=$currentTimeShowing, " +
                "skipForwardTime=$skipForwardTime, " +
                "skipBackwardTime=$skipBackwardTime, " +
                "hideFullscreen=$hideFullscreen, " +
                "hideFullscreenOnFS=$hideFullscreenOnFS, " +
                "isLiveImage=$isLiveImage, " +
                "logoImage=$logoImage, " +
                "playImage=$playImage, " +
                "pauseImage=$pauseImage, " +
                "skipForwardImage=$skipForwardImage, " +
                "skipBackwardImage=$skipBackwardImage, " +
                "fullScreenImage=$fullScreenImage, " +
                "minimiseImage=$minimiseImage, " +
                "scrubBarLiveColour=$scrubBarLiveColour, " +
                "scrubBarVODColour=$scrubBarVODColour, " +
                "bitrateSelector=$bitrateSelector, " +
                "subtitleSelector=$subtitleSelector)"
    }
}
