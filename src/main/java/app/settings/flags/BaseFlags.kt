/*
 * Base holder of one mutable initialized flag, false at construction.
 */
package app.settings.flags

open class BaseFlags {
    var initialized = false
}
