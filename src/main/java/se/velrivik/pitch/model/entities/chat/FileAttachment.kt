package se.velrivik.pitch.model.entities.chat

import android.graphics.Bitmap

/** A file picked for a chat answer: its display name, its size as the content provider gives it, and its thumbnail. */
data class FileAttachment(val text: String, val size: String, val thumbnail: Bitmap?)
