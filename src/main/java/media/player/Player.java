/*
 * Declares what a player implementation must offer: listener, surface and data-source setup;
 * transport controls such as prepare, play, pause, stop and seek; teardown through reset, destroy
 * and release; and queries for position, duration, buffering, tracks, volume, speed and renderers.
 */
package media.player;

import captions.TextCue;
import app.dispatch2.ForwardingListener;
import app.handlers.ForwardingCallback;
import java.util.List;
import app.playback.errors.Decoder;
import app.playback.errors.PlayerError;
import app.playback.errors.PlayerState;
import tracks.TrackInfo;

public interface Player {
    void setStartPosition(long startPosition);

    void setEventListener(EventListener eventListener);

    void setVideoListener(VideoEvents.Listener videoListener);

    void setAnalyticsListener(AnalyticsEvents.Listener analyticsListener);

    void setDataSource(String dataSource);

    void play();

    void pause();

    void prepare();

    void stop();

    void reset();

    void destroy();

    void release();

    void setSurface(ForwardingCallback callback);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void seekTo(long position);

    boolean isReady();

    VideoView getView();

    PlayerState getState();

    List<TrackInfo> getTracks();

    List<TextCue> getTextTracks();

    float getVolume();

    /**
     * The argument is a boxed Boolean, so callers can pass null, and this interface does not say
     * how implementations treat it.
     */
    void setMuted(Boolean muted);

    void setMediaSource(ForwardingListener forwardingListener);

    PlayerError getAudioRenderer();

    ButtonBindingBase getTrack(int i);

    void clearState();

    Renderer getRenderer();

    Decoder getAudioDecoder();

    long getBufferedPosition();

    float getPlaybackSpeed();

    /**
     * None of these three nested interfaces declares a method, so any class can implement them
     * without adding code.
     */
    interface PlayerCallback {
    }

    interface PlayerListener {
    }

    interface PlayerEvents {
    }
}
