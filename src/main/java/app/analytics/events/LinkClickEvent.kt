package app.analytics.events

import app.analytics.AbstractUserPropertySource

/** A tap on a link of a screen's text (the premium details' terms and privacy links). */
abstract class LinkClickEvent(name: String) : AbstractUserPropertySource(name)
