package actions

/**
 * Runs a screen's action and hands it back to the screen's callback once done. No action does
 * work of its own yet, so each completes at once.
 */
class ScreenActionHandler {
    fun execute(action: ScreenAction, onDone: (ScreenAction) -> Unit) {
        onDone(action)
    }
}
