package reactive;

import flow.Sink;
import flow.Source;

/**
 * Narrows Source's subscribe to take a raw Sink, without type argument.
 */
public interface ReactivePublisher<T> extends Source<T> {
   @Override
   void subscribe(Sink sink);
}
