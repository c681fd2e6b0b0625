/*
 * An integration whose events carry a payload of marker type EventPayload.
 */
package analytics4

interface TrackedEvent<T : TrackedEvent.EventPayload> : Integration {
    interface EventPayload
}
