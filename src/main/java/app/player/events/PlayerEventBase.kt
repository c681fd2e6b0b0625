package app.player.events

/** Base of the player's event handlers; its name tags the timestamp cache's log. */
abstract class PlayerEventBase
