package playback

import app.analytics.AbstractUserPropertySource

/** The player's options dialog was opened on the stream video screen. */
object PlayerOptionsEvent : AbstractUserPropertySource("PlayerOptions")
