package events

import analytics4.TrackedEvent
import analytics4.UserProperty
import app.analytics.DefaultStateUserPropertySource
import app.analytics.EphemeralProperty

/** The onboarding screens' analytics states, kept in the app-wide Analytics between events. */
object OnboardingStates {
    val registerChat = RegisterChatState
}

/** The register chat screen: whether the user left it (stopped) before onboarding ended. */
object RegisterChatState : DefaultStateUserPropertySource<RegisterChatState.State>("RegisterChat", { State(stopped = false) }) {

    data class State(val stopped: Boolean) : TrackedEvent.EventPayload

    override fun buildProperties(state: State): List<UserProperty> =
        listOf(EphemeralProperty("Stopped", strict = false, state.stopped.toString()))
}
