package app.feed.model

/** A chat answer's file saved on the device, waiting to be uploaded: its answer, local path and MIME type. */
data class SmaAttachment(val answerId: Long, val filePath: String, val mimeType: String)
