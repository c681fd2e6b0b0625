package analytics

/** The app-wide analytics that ForzaApplication builds over its event loggers. */
typealias EventStore = analytics4.Analytics
