package media;

import android.net.Uri;

/** The stream formats a track's URL can name, told apart by the URL's file extension. */
public enum BaseTrackFormat {
   hls("m3u8");

   public final String pathExt;

   BaseTrackFormat(String pathExt) {
      this.pathExt = pathExt;
   }

   /** The format whose extension ends the URL's path, or null when none matches. */
   public static BaseTrackFormat valueOfUrl(String url) {
      String path = url == null ? null : Uri.parse(url).getPath();
      if (path == null) {
         return null;
      }
      for (BaseTrackFormat format : values()) {
         if (path.endsWith("." + format.pathExt)) {
            return format;
         }
      }
      return null;
   }
}
