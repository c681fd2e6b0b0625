package se.velrivik.pitch.utils

/** The analytics debug logger under its tag; ForzaApplication makes one with logging and verbose output off. */
class FFCAnalyticsLogger(val tag: String, val loggingEnabled: Boolean, val verbose: Boolean)
