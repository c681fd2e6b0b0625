/*
 * Carries a progress update to a callback: run passes the stored current and max counts to
 * onProgress, on whichever thread executes this runnable.
 */
package app.metrics.hooks;

import com.facebook.GraphRequest;

public final class CallbackRunner implements Runnable {
    public final GraphRequest.Callback target;
    public final long current;
    public final long max;

    public CallbackRunner(GraphRequest.Callback target, long current, long max) {
        this.target = target;
        this.current = current;
        this.max = max;
    }

    /**
     * run throws ClassCastException unless target is a GraphRequest.OnProgressCallback.
     */
    @Override
    public final void run() {
        ((GraphRequest.OnProgressCallback)this.target).onProgress(this.current, this.max);
    }
}
