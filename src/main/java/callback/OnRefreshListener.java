/*
 * Adapts SwipeRefreshLayout's refresh callback to a Listener: each pull calls
 * _internalCallbackOnRefresh once on the object given at construction, with no id or view passed
 * along.
 */
package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A bound SwipeRefreshLayout's pull, handed to its binding. */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Listener listener;

    public OnRefreshListener(Listener listener, int sourceId) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        listener._internalCallbackOnRefresh();
    }

    public interface Listener {
        void _internalCallbackOnRefresh();
    }
}
