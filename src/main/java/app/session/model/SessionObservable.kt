/*
 * Event notifier taking handlers of any type, which also exposes hasSubscribers and the session
 * startTime.
 */
package app.session.model

import com.onesignal.common.events.IEventNotifier

interface SessionObservable : IEventNotifier<Any> {
    public override val hasSubscribers: kotlin.Boolean
    public open val startTime: kotlin.Long
    public override fun subscribe(handler: Any)
    public override fun unsubscribe(handler: Any)
}
