/*
 * Maps subtitle formats to their MIME type and file extension, and finds a format from an
 * extension or a URL.
 */
package app.playback.errors;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public enum SubtitleFormat {
   vtt("text/vtt", "vtt"),
   srt("application/x-subrip", "srt");

   /**
    * Declared before the static block, so the map already exists when that block fills it after
    * the constants are built.
    */
   private static Map<String, SubtitleFormat> extensionLookup = new HashMap();
   public final String mimeType;
   public final String pathExt;

   static {
      SubtitleFormat[] formats;
      int count = (formats = values()).length;

      for(int i = 0; i < count; ++i) {
         SubtitleFormat format = formats[i];
         // If two constants shared an extension, the first one declared would win.
         if(extensionLookup.get(format.pathExt) == null) {
            extensionLookup.put(format.pathExt, format);
         }
      }

   }

   private SubtitleFormat(String mimeType, String pathExt) {
      this.mimeType = mimeType;
      this.pathExt = pathExt;
   }

   /**
    * The lookup is an exact, case-sensitive match, so an unknown or differently cased extension
    * returns null.
    */
   public static SubtitleFormat valueOfExt(String ext) {
      return extensionLookup.get(ext);
   }

   /**
    * Only the parsed path is examined, so query and fragment never affect the result; a null URL,
    * a null path, or no character code 46 in the path all give null.
    */
   public static SubtitleFormat valueOfUrl(String url) {
      if(url != null) {
         String path;
         if((path = Uri.parse(url).getPath()) != null) {
            int dotIndex;
            if((dotIndex = path.lastIndexOf(46)) < 0) {
               return null;
            }

            return valueOfExt(path.substring(dotIndex + 1));
         }
      }

      return null;
   }
}
