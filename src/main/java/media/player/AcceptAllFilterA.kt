package media.player

import app.playback.errors.EventSink

/** The player as its playback tracker sees it. */
interface AcceptAllFilterA : EventSink
