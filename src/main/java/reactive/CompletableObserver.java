package reactive;

import resend.ResendResponse;

/**
 * Signals completion or failure without values; onSubscribe receives a ResendResponse.
 */
public interface CompletableObserver {
   void onSubscribe(ResendResponse response);

   void onComplete();

   void onError(Throwable error);
}
