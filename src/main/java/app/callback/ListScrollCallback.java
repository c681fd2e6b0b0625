package app.callback;

import snap.SnapListener;

/**
 * A data binding's list scroll callback: it hands each snapped position to the binding that set
 * it. A binding that binds no action to the snap keeps the default, which does nothing.
 */
public final class ListScrollCallback implements SnapListener {
  private final Listener listener;

  public ListScrollCallback(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onSnapPositionChange(int position) {
    listener.onSnapPositionChange(position);
  }

  /** The binding that handles the snap. */
  public interface Listener {
    default void onSnapPositionChange(int position) {
    }
  }
}
