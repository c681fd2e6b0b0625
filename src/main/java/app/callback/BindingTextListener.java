package app.callback;

import se.velrivik.pitch.utils.TextChangeCallback;

/**
 * A data binding's text listener: it hands each text change to the binding with the id of the
 * field it was set on.
 */
public final class BindingTextListener implements TextChangeCallback {
  private final Listener listener;
  private final int sourceId;

  public BindingTextListener(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onTextChanged(CharSequence text) {
    listener.onTextChanged(sourceId, text);
  }

  public interface Listener {
    void onTextChanged(int sourceId, CharSequence text);
  }
}
