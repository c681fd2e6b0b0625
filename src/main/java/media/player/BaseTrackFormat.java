package media.player;

/** A track the player can select: its id, MIME type and the audio and video properties it reports. */
public class BaseTrackFormat {
   public final String id;
   public final String mimeType;
   public final long bitrate;
   public final float frameRate;
   public final float volume;
   public final int channels;
   public final int width;
   public final long sampleRate;
   public final String language;

   public BaseTrackFormat(String id, String mimeType, long bitrate, float frameRate, float volume, int channels, int width, long sampleRate, String language) {
      this.id = id;
      this.mimeType = mimeType;
      this.bitrate = bitrate;
      this.frameRate = frameRate;
      this.volume = volume;
      this.channels = channels;
      this.width = width;
      this.sampleRate = sampleRate;
      this.language = language;
   }
}
