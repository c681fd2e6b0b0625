/*
 * Callbacks for a source that completes or fails without emitting values.
 */
package reactive;

import io.reactivex.disposables.Disposable;

public interface CompletableObserver {
   void onSubscribe(Disposable response);

   void onComplete();

   void onError(Throwable error);
}
