/*
 * Builds a FileAttachment for a picked file from the constructor's uri: a thumbnail bitmap chosen
 * by answer type and Android version, plus the display name and size read from the content
 * resolver. Video and image files get a real thumbnail where possible and fall back to the club
 * logo drawable. Audio files always get a fixed icon.
 */
package se.velrivik.pitch.utils

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns.DISPLAY_NAME
import android.provider.OpenableColumns.SIZE
import android.util.Size
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.chat.FileAttachment
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AttachmentThumbnailLoader(
    private val answerType: Answer.Type,
    private val context: ContextHolder,
    private val uri: Uri
) : (Uri) -> FileAttachment {

    override operator fun invoke(it: Uri): FileAttachment {
        var bitmap = when (answerType) {
            Answer.Type.VIDEO -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    var metaRetriever: MediaMetadataRetriever? = null
                    try {
                        metaRetriever = MediaMetadataRetriever()
                        metaRetriever.setDataSource(context.context, uri)
                        // The time is in microseconds, so 1000L asks for the sync frame nearest to
                        // 1 ms into the clip.
                        metaRetriever.getFrameAtTime(1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // A failure yields null, and so does a missing frame from getFrameAtTime;
                        // in both cases the elvis below substitutes the club logo.
                        null
                    } finally {
                        // Runs on success and on failure; the null check covers a constructor that
                        // threw before assignment.
                        metaRetriever?.release()
                    } ?: BitmapFactory.decodeResource(
                        context.context.resources,
                        R.drawable.ic_club_logo
                    )
                } else {
                    // Takes the numeric id after the last colon, raw or encoded: "video:1234" or
                    // "video%3A1234" gives 1234L, while "clip.mp4" gives null and the logo. The !!
                    // throws if the uri has no path segment.
                    val fileId = uri.lastPathSegment!!.split(":", "%3A").last().toLongOrNull()
                    if (fileId != null)
                        MediaStore.Video.Thumbnails.getThumbnail(
                            context.context.contentResolver,
                            fileId,
                            MediaStore.Video.Thumbnails.MINI_KIND,
                            null
                        )
                    else
                        BitmapFactory.decodeResource(
                            context.context.resources,
                            R.drawable.ic_club_logo
                        )
                }
            }
            // Audio never has a real thumbnail; the icon is decoded on every call.
            Answer.Type.AUDIO -> {
                BitmapFactory.decodeResource(
                    context.context.resources,
                    R.drawable.ic_audio_attachment
                )
            }
            else -> {
                // From Android Q on, the resolver builds a 74×74 thumbnail directly from the uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    context.context.contentResolver.loadThumbnail(
                        uri,
                        Size(74, 74),
                        null
                    )
                else {
                    // Same id extraction as the video branch, using the image thumbnail table
                    // before Android Q.
                    val fileId = uri.lastPathSegment!!.split(":", "%3A").last().toLongOrNull()
                    if (fileId != null)
                        MediaStore.Images.Thumbnails.getThumbnail(
                            context.context.contentResolver,
                            fileId,
                            MediaStore.Images.Thumbnails.MINI_KIND,
                            null
                        )
                    else
                        BitmapFactory.decodeResource(
                            context.context.resources,
                            R.drawable.ic_club_logo
                        )
                }
            }
        }
        // These empty strings remain when the query returns a null cursor or no rows.
        var name = ""
        var size = ""

        // use closes the cursor afterwards and also accepts a null cursor.
        context.context.contentResolver.query(
            uri,
            null,
            null,
            null,
            null
        ).use { cursor ->
            when {
                cursor?.moveToFirst() == true -> {
                    // Only the first row is read; SIZE is read as text, so the size stays a
                    // string.
                    name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME))
                    size = cursor.getString(cursor.getColumnIndex(SIZE))
                }
            }
        }


        return FileAttachment(
            name,
            size,
            bitmap
        )
    }
}
