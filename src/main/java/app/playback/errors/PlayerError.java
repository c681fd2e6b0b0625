/*
 * Error value holding an enum code, a severity, a message and a cause.
 */
package app.playback.errors;

import ads2.AdErrorCode;
import media.player.PlayerErrorCode;

public final class PlayerError {
   /**
    * Typed as Enum so that either player or ad error codes fit one field.
    */
   public final Enum code;
   public final PlayerError.Severity severity;
   public final String message;
   public final Throwable cause;

   /**
    * Accepts any enum code, but always records the severity as Fatal.
    */
   public PlayerError(Enum code, String message, Exception cause) {
      this.code = code;
      this.severity = PlayerError.Severity.Fatal;
      this.message = message;
      this.cause = cause;
   }

   /**
    * These two constructors let the caller choose the severity, and the cause may be any
    * Throwable.
    */
   public PlayerError(PlayerErrorCode code, PlayerError.Severity severity, String message, Throwable cause) {
      this.code = code;
      this.severity = severity;
      this.message = message;
      this.cause = cause;
   }

   public PlayerError(AdErrorCode code, PlayerError.Severity severity, String message, Throwable cause) {
      this.code = code;
      this.severity = severity;
      this.message = message;
      this.cause = cause;
   }

   public static enum Severity {
      Recoverable,
      Fatal;
   }
}
