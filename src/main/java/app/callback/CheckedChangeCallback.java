package app.callback;

import android.widget.CompoundButton;

/**
 * A data binding's checked-change listener: it hands each change of the button it was set on to
 * the binding.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
  private final Listener listener;
  private final int sourceId;

  public CheckedChangeCallback(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    listener.onCheckedChanged(isChecked);
  }

  /** The binding that handles the change. */
  public interface Listener {
    void onCheckedChanged(boolean isChecked);
  }
}
