package location

/**
 * Implementations keep one timestamp, which is overwritten on each new location.
 */
interface LastLocationStore {
    /**
     * Update with the time that the last location was taken
     */
    var lastLocationTime: Long
}
