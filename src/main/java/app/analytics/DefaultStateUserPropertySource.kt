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

	/** Stores the default state again, so the next resolveState starts from scratch. */
	fun resetState(analytics: Analytics) = analytics.addEvent(this, defaultStateProvider())
}
