package reactive;

public abstract class Observable<T> implements ObservableSource<T> {
   public abstract void subscribeActual(Observer<? super T> observer);

   public final void subscribe(Observer<? super T> observer) {
      try {
         this.subscribeActual(observer);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         // Any other Throwable, Error included, goes to bf.k_2.R and is rethrown as a
         // NullPointerException with the original as cause.
         bf.k_2.R(e);
         NullPointerException wrapped = new NullPointerException("subscribeActual failed");
         wrapped.initCause(e);
         throw wrapped;
      }
   }
}
