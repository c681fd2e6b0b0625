package app.ui.preferences

/** A subscription length that remote config can hide from the plans on offer. */
class SubscriptionDuration
