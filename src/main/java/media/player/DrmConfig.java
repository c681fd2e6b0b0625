/*
 * Holds a DRM scheme and sets the playReady flag only when that scheme is PlayReadyCENC.
 */
package media.player;

import app.playback.errors.Drm;

public final class DrmConfig {

    public final Drm.Scheme scheme;
    public boolean playReady = false;

    public DrmConfig(Drm.Scheme scheme) {
        this.scheme = scheme;
        if (scheme == Drm.Scheme.PlayReadyCENC)
            playReady = true;
    }
}
