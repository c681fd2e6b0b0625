package se.velrivik.pitch.model.entities.chat

import android.graphics.Bitmap

/** A file picked for a chat answer: its display name, its size in bytes as the provider reports it, and a thumbnail. */
data class FileAttachment(val text: String, val size: String, val thumbnail: Bitmap?)
