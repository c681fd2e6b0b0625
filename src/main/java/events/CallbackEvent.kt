package events

/** An event that carries an action to run once the shop sign-in allows it (null: nothing to run). */
class CallbackEvent(@JvmField val runnable: (() -> Unit)?)
