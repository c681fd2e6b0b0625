package app.callback;

/**
 * A data binding's editor-action listener: it hands the submitted text to the binding with the id
 * of the field it was set on.
 */
public final class ActionClickListener {
  public final Listener target;
  public final int position;

  public ActionClickListener(Listener target, int position) {
    this.target = target;
    this.position = position;
  }

  public interface Listener {
    void onEditorAction(int sourceId, CharSequence text);
  }
}
