/*
 * Names four kinds of player, including an Unknown constant.
 */
package media.player;

public enum PlayerType {
    Exoplayer,
    MediaPlayer,
    VRPlayer,
    Unknown
}
