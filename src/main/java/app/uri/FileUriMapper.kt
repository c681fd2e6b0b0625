package app.uri

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import coil.request.Options

/**
 * Yields a File only for file-scheme or scheme-less URIs with a usable path; everything else maps
 * to null.
 */
class FileUriMapper : Mapper<Uri, File?> {
    override fun map(data: Uri, options: Options): File? {
        // Skip urls that point to 'android_asset'.
        val firstPathSegment = data.pathSegments.firstOrNull()
        if (data.scheme == ContentResolver.SCHEME_FILE && firstPathSegment == "android_asset") {
            return null
        }

        // Always interpret missing schemes as file uris.
        val scheme = data.scheme
        if (scheme != null && scheme != ContentResolver.SCHEME_FILE) {
            return null
        }

        // Ensure the path is present.
        val path = data.path ?: return null

        // Require a path separator and a first path segment.
        if ('/' !in path || firstPathSegment == null) {
            return null
        }
        return File(path)
    }
}
