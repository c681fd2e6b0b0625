/*
 * Value observer that also receives a Disposable when subscribed.
 */
package reactive;

import io.reactivex.disposables.Disposable;

public interface Observer<T> {
   void onSubscribe(Disposable response);

   void onNext(T value);

   void onError(Throwable error);

   void onComplete();
}
