/*
 * Delivers each set value at most once: setValue raises the pending flag, and observe wraps every
 * observer in a SingleLiveEventObserver, which clears the flag before it forwards the value.
 */
package app.livedata.single;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if(this.hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new SingleLiveEventObserver(this, observer));
    }

    @Override
    public final void setValue(T value) {
        // Raised before super.setValue because that call notifies active observers synchronously.
        pending.set(true);
        super.setValue(value);
    }
}
