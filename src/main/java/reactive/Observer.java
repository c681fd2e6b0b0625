package reactive;

import resend.ResendResponse;

/**
 * onSubscribe receives a ResendResponse; the rest deliver values and terminal signals.
 */
public interface Observer<T> {
   void onSubscribe(ResendResponse response);

   void onNext(T value);

   void onError(Throwable error);

   void onComplete();
}
