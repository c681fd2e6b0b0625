/*
 * Immutable pair of a URI and request headers, plus an interceptor interface that tags, rewrites
 * and dispatches requests.
 */
package app.playback.errors;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import media.player.PlayerController;

public final class MediaRequest {
   public final Uri uri;
   public final Map<String, String> headers;

   public MediaRequest(Uri uri, Map<String, String> headers) {
      this.uri = uri;
      // A null map is replaced with a new empty one, so headers is never null; a non-null map is
      // stored as passed.
      this.headers = headers == null?new HashMap():headers;
   }

   public interface RequestInterceptor {
      String getTag();
      MediaRequest modify(MediaRequest request);
      void dispatch(PlayerController controller);
   }
}
