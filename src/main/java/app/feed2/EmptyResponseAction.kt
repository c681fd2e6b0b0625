/*
 * When invoked, fails the given Single emitter with an "empty response" error.
 */
package app.feed2

import io.reactivex.SingleEmitter

class EmptyResponseAction(
    private val emitter: SingleEmitter<String>
) : Function0<Unit> {
  override fun invoke() {
    emitter.onError(Throwable("empty response"))
  }
}
