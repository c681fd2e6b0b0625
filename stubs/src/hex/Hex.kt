// Stand-in for the hex helper of serialization-msgpack (not served by the registry): only the
// member the project's msgpack code calls.
package hex

/** The bytes as lower-case hex, two digits each: [1, 255] gives "01ff". */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }
