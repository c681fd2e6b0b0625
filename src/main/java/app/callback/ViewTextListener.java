package app.callback;

/**
 * A data binding's list callback (a list scrolled to its top or end): it tells the binding the id
 * of the list it was set on.
 */
public final class ViewTextListener implements Runnable {
  private final TextCallback callback;
  private final int sourceId;

  public ViewTextListener(TextCallback callback, int sourceId) {
    this.callback = callback;
    this.sourceId = sourceId;
  }

  @Override
  public void run() {
    callback.onListCallback(sourceId);
  }

  public interface TextCallback {
    void onListCallback(int sourceId);
  }
}
