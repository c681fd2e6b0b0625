package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A binding's swipe-end callback for a slider: each finished swipe is handed to the binding.
 */
public final class BindingSwipeListener implements Function0<Unit> {
    private final Handler2 listener;

    public BindingSwipeListener(Handler2 listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        listener.onSwipeEnd();
        return Unit.INSTANCE;
    }

    public interface Handler2 {
        /** A binding whose layout binds no swipe-end expression keeps this empty one. */
        default void onSwipeEnd() {
        }
    }
}
