/*
 * A callback that receives a completable emitter and may throw.
 */
package reactive;

import io.reactivex.CompletableEmitter;

public interface Emitter2 {
   void subscribe(CompletableEmitter emitter) throws Exception;
}
