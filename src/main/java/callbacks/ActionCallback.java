package callbacks;

import app.chat.listeners.ClickListener;
import app.chat.listeners.ShopItemState;

/**
 * A data binding's no-argument click action, handed to included bindings that take a
 * ShopItemState or a ClickListener: it tells the binding that set it the id it was made with.
 */
public final class ActionCallback implements ShopItemState, ClickListener {
  private final Handler handler;
  private final int sourceId;

  public ActionCallback(Handler handler, int sourceId) {
    this.handler = handler;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick() {
    handler.onClickAction(sourceId);
  }

  public interface Handler {
    void onClickAction(int sourceId);
  }
}
