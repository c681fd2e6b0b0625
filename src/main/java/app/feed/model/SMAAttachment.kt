/*
 * Pairs a file path with the smaId it belongs to and a type string.
 */
package app.feed.model

data class SMAAttachment(
    val filePath: String,
    val smaId: Long,
    val type: String
)
