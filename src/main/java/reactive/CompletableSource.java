/*
 * A source that accepts a completable observer to signal completion.
 */
package reactive;

public interface CompletableSource {
   void subscribe(CompletableObserver observer);
}
