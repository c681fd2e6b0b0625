/*
 * Final track format that adds nothing to BaseTrackFormat; its constructor passes all nine values
 * straight to the superclass in the same order.
 */
package media.player;

public final class TrackFormat extends BaseTrackFormat {

    public TrackFormat(String id, String mimeType, long bitrate, float frameRate, float volume, int channels, int width, long sampleRate, String language) {
        super(id,mimeType,bitrate,frameRate, volume,channels, width, sampleRate, language);
    }
}
