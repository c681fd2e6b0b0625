/*
 * A source that delivers values of type T to an Observer.
 */
package reactive;

public interface ObservableSource<T> {
   void subscribe(Observer<? super T> observer);
}
