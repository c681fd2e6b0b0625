/*
 * Declares an empty class that serves as the element type of StatsConfig's event list.
 */
package analytics3

class MetricsEvent {
}
