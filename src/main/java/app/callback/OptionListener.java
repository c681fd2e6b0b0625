package app.callback;

import app.chat.listeners.ClickListener;

/**
 * A data binding's click callback for an included layout's listener variable: it tells the binding
 * the id it was created with.
 */
public final class OptionListener implements ClickListener {
  private final OptionHandler handler;
  private final int sourceId;

  public OptionListener(OptionHandler handler, int sourceId) {
    this.handler = handler;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick() {
    handler.onCallback(sourceId);
  }

  public interface OptionHandler {
    void onCallback(int sourceId);
  }
}
