/*
 * Lists three precision choices; no behaviour is attached here.
 */
package coil.size

enum class Precision {
    EXACT,

    INEXACT,

    AUTOMATIC
}
