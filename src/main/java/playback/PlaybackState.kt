/*
 * Player and ad lifecycle states carried by PlayerState and PlayerError.
 */
package playback

enum class PlaybackState {
    Stopped,
    Playing,
    Error,
    Ad_Started,
    Ad_Ended,
    Ended,
    Loaded,
    Play,
    Stop,
    Pause,
    Idle,
    Loading,
    Buffering,
    Ready,
}
