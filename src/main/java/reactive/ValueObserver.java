/*
 * Callbacks for values, completion and errors, with no subscription callback.
 */
package reactive;

public interface ValueObserver<T> {
   void onComplete();

   void onNext(T value);

   void onError(Throwable error);
}
