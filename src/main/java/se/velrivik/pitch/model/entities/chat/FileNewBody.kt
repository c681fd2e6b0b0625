package se.velrivik.pitch.model.entities.chat

import com.google.gson.annotations.SerializedName

/** Asks for an upload address for a file of this name. */
data class FileNewBody(@SerializedName("file_name") val fileName: String)
