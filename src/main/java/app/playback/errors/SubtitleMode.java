/*
 * Three subtitle modes: off, internal or external.
 */
package app.playback.errors;

public enum SubtitleMode {
   OFF,
   INTERNAL,
   EXTERNAL;
}
