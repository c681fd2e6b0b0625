package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A data binding's refresh listener: it hands each pull-to-refresh to the binding that set it.
 */
public final class OnRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
  private final Listener listener;
  private final int sourceId;

  public OnRefreshCallback(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onRefresh() {
    listener.onRefresh();
  }

  /** The binding that handles the refresh. */
  public interface Listener {
    void onRefresh();
  }
}
