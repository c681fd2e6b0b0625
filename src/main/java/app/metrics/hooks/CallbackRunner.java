package app.metrics.hooks;

public final class CallbackRunner implements Runnable {
    public final ApiRequest.Callback target;

    public CallbackRunner(ApiRequest.Callback target, long current, long max) {
        this.target = target;
    }

    /**
     * run throws ClassCastException unless target is an ApiRequest.ProgressCallback.
     */
    @Override
    public final void run() {
        ((ApiRequest.ProgressCallback)this.target).onProgress();
    }
}
