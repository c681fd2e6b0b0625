package reactive;

public abstract class Observable<T> implements ObservableSource<T> {
   public abstract void subscribeActual(Observer<? super T> observer);

   public final void subscribe(Observer<? super T> observer) {
      try {
         this.subscribeActual(observer);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         // Any other Throwable goes to Exceptions.throwIfFatal (fatal errors are rethrown as they are), else it is rethrown as a
         // NullPointerException with the original as cause.
         io.reactivex.exceptions.Exceptions.throwIfFatal(e);
         NullPointerException wrapped = new NullPointerException("subscribeActual failed");
         wrapped.initCause(e);
         throw wrapped;
      }
   }
}
