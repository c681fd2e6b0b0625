package app.concurrent.direct;

import java.util.concurrent.Executor;

// Runs every task at once on the calling thread, whatever the mode
public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Both branches run the task synchronously, so any exception it throws reaches the caller
        // of execute.
        switch (mode) {
            case 0:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
