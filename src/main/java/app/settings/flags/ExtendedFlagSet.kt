/*
 * Adds pending and active flags; reset also clears pending.
 */
package app.settings.flags

class ExtendedFlagSet : FlagSet() {
    var pending = false
    var active = false
    // Leaves `active` untouched.
    override fun reset() { super.reset(); pending = false; }
}
