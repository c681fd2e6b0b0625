package app.callback;

import android.view.View;

/**
 * A data binding's click listener: it hands each click to the binding with the id of the view it
 * was set on.
 */
public final class ClickCallback implements View.OnClickListener {
  private final Listener listener;
  private final int sourceId;

  public ClickCallback(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    listener.onClick(sourceId, view);
  }

  /** The binding that handles the click of the view with the given source id. */
  public interface Listener {
    void onClick(int sourceId, View view);
  }

  public interface ClickHandler extends Listener {
  }
}
