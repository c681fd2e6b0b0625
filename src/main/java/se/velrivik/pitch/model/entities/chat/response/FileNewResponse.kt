package se.velrivik.pitch.model.entities.chat.response

import com.google.gson.annotations.SerializedName

/** Where a new file is uploaded and the name it is stored under. */
data class FileNewResponse(
    @SerializedName("file_name") val fileName: String?,
    @SerializedName("file_url") val fileUrl: String?
)
