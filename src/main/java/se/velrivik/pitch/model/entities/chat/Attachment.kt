package se.velrivik.pitch.model.entities.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import java.util.Date

/**
 * A file answer of the chat while it uploads to [fileUrl]: its name, thumbnail and size, and the
 * upload's progress (percent), sent size and loading state, which the attachment row observes.
 */
class Attachment(
    override val text: String,
    val thumbnail: Bitmap?,
    val size: Long,
    val type: Answer.Type,
    val fileUrl: String?,
) : Reaction() {
    /** A local item until its upload ends: its address, or its name before it has one. */
    override val id: String get() = fileUrl ?: text
    val createdAt = Date()
    val imageUrl: String? get() = fileUrl
    val parsedSize: String = formatSize(size)

    private val progressData = MutableLiveData(0)
    private val sizeProgressData = MutableLiveData(formatSize(0))
    private val loadingData = MutableLiveData(true)
    val progress: LiveData<Int> get() = progressData
    val sizeProgress: LiveData<String> get() = sizeProgressData
    val isLoading: LiveData<Boolean> get() = loadingData

    fun getThumbnailDrawable(context: Context): BitmapDrawable? =
        thumbnail?.let { BitmapDrawable(context.resources, it) }

    fun updateUploadProgress(percentage: Int) {
        progressData.postValue(percentage)
        sizeProgressData.postValue(formatSize(size * percentage / 100))
    }

    fun uploadFinished() {
        progressData.postValue(100)
        sizeProgressData.postValue(parsedSize)
        loadingData.postValue(false)
    }

    private fun formatSize(bytes: Long): String = when {
        bytes >= 1024 * 1024 -> "%.1f MB".format(bytes / (1024.0 * 1024.0))
        bytes >= 1024 -> "${bytes / 1024} KB"
        else -> "$bytes B"
    }
}
