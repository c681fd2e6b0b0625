package app.share

/** What the share flow records about one share (SharePendingEvent until the chooser reports back). */
abstract class ShareEvent
