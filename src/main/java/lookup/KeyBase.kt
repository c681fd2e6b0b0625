package lookup

/** Base of the keys that look a decoded source up; each key compares by its own fields. */
abstract class KeyBase
