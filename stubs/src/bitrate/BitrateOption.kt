/*
 * Stand-in for the player SDK's bitrate option (a flavor of the stream), which no registry serves.
 * Only what the app calls.
 */
package bitrate

/** One bitrate the stream is offered at, in bits per second. */
data class BitrateOption(val bitrate: Int)
