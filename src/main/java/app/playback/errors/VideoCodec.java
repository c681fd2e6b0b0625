/*
 * Five video codec identifiers.
 */
package app.playback.errors;

public enum VideoCodec {
   HEVC,
   AV1,
   VP9,
   VP8,
   AVC;
}
