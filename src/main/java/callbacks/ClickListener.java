package callbacks;

import android.view.View;

/**
 * A data binding's click listener: it hands each click to the binding with the id of the view it
 * was set on.
 */
public final class ClickListener implements View.OnClickListener {
  private final ClickHandler listener;
  private final int sourceId;

  public ClickListener(ClickHandler listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    listener.onClick(sourceId, view);
  }

  /** The binding that handles the click of the view with the given source id. */
  public interface ClickHandler {
    void onClick(int sourceId, View view);
  }
}
