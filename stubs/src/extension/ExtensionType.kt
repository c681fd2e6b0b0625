// Stand-in for the MsgPack extension type of serialization-msgpack (not served by the registry):
// only what the project's msgpack code reads. Written from its callers.
package extension

/** A MsgPack extension value: its format byte, its extension type id and its raw data. */
class ExtensionType(val type: Byte, val extTypeId: Byte, val data: ByteArray)
