/*
 * Three storage kinds: none, local or network.
 */
package app.playback.errors;

public enum StorageLocation {
   NONE,
   LOCAL,
   NETWORK;
}
