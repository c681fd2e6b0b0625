/*
 * Abstract lifecycle for a playback component: it is attached to a controller, host and context,
 * then started, stopped and released, and it receives events and render targets.
 */
package app.playback.errors;

import android.content.Context;

import media.player.PlayerController;
import render.RenderTarget;

public abstract class PlaybackComponent {
   public abstract void attach(PlayerController controller, Object payload, ComponentHost host, Context context);
   public abstract void release();
   public abstract void onEvent(Object event);
   public abstract void onRender(RenderTarget target);
   public abstract void start();
   public abstract void stop();

   /**
    * Returns null unless a subclass overrides it.
    */
   public AcceptAllFilterA getSession() {
      return null;
   }

   /**
    * A factory is initialized with a context and names the component type it creates.
    */
   public interface Factory {
      PlaybackComponent newInstance();
      String getName();
      void initialize(Context context);
   }
}
