/*
 * Kinds of media track a TrackDescriptor can describe.
 */
package playback

enum class TrackType {
    VIDEO, AUDIO, TEXT, IMAGE
}
