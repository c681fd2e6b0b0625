package app.analytics

import analytics4.Analytics
import analytics4.TrackedEvent
import analytics4.TrackedEvent.EventPayload
import analytics4.UserProperty

abstract class DefaultStateUserPropertySource<T : EventPayload>(
	name: String,
	private val defaultStateProvider: () -> T
) : AbstractUserPropertySource(name), TrackedEvent<T> {

	/**
	 * The resolved state is cast to T without a runtime check.
	 */
	@Suppress("UNCHECKED_CAST")
	final override fun collectEvents(analytics: Analytics): List<UserProperty> =
		buildProperties(resolveState(analytics) as T)

	/**
	 * The default provider runs only when no event is stored under this name.
	 */
	fun resolveState(analytics: Analytics) = analytics.getEvent(name) ?: defaultStateProvider()

	abstract fun buildProperties(state: T): List<UserProperty>

	/**
	 * Ends the pending run: its state is sent as one event. The stored state stays, so the caller
	 * sets what the next run starts from.
	 */
	fun resetState(analytics: Analytics) = send(analytics)
}
