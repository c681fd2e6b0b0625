/*
 * Interfaces for objects exposing an enum code, with typed listeners and a marker.
 */
package app.playback.errors;

public interface ErrorCarrier {
   public interface Listener<E extends ErrorCarrier> {
      void handle(E item);
   }

   public interface Marker {
   }

   Enum getCode();
}
