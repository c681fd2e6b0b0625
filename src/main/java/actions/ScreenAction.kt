package actions

/**
 * An action a screen asks to run each time it becomes visible (the teams screen's is [Teams]),
 * while its feature switch is on.
 */
sealed class ScreenAction {
    class Teams : ScreenAction()
}
