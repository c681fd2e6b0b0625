package communication

/** Where the Infinity tracker sends its events; the tracker holds one and calls none of it yet. */
interface EventTracker
