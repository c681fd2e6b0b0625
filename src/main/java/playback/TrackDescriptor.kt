/*
 * Identifies a media track by optional id, kind and optional display label.
 */
package playback

class TrackDescriptor (
    val id: String?,
    val type: TrackType,
    val label: String? = null)
