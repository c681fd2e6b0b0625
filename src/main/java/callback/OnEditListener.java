package callback;

import app.chat.listeners.ClickListener;

/** A bound edit action (the approved customization card's edit button), handed to its binding with its id. */
public final class OnEditListener implements ClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnEditListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick() {
        listener._internalCallbackOnEdit(sourceId);
    }

    public interface Listener {
        void _internalCallbackOnEdit(int sourceId);
    }
}
