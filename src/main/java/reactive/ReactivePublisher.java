/*
 * A reactive-streams Publisher that restates subscribe for its subscribers.
 */
package reactive;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public interface ReactivePublisher<T> extends Publisher<T> {
   @Override
   void subscribe(Subscriber<? super T> sink);
}
