package app.livedata.single;

import androidx.lifecycle.Observer;

/**
 * All wrappers of one event share its pending flag, so after each setValue only the first wrapper
 * called forwards the value.
 */
public final class SingleLiveEventObserver implements Observer {
    public final SingleLiveEvent event;
    public final Observer observer;

    public SingleLiveEventObserver(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        // Forward the value only if it has not been delivered yet
        if(this.event.pending.compareAndSet(true, false)) {
            this.observer.onChanged(value);
        }

    }
}
