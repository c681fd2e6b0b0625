/*
 * Four mutable boolean flags on BaseFlags, all false at start; subclasses extend reset.
 */
package app.settings.flags

open class FlagSet : BaseFlags() {
    var visible = false
    var enabled = false
    var locked = false
    var closed = false
    // Clears every flag.
    open fun reset() { initialized = false; visible = false; enabled = false; locked = false; closed = false; }
}
