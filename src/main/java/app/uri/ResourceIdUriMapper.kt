/*
 * Turns an integer resource id into an android.resource URI under the app's own package, or
 * returns null when the id names no resource.
 */
package app.uri

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

class ResourceIdUriMapper : Mapper<Int, Uri?> {
    override fun map(data: Int, options: Options): Uri? {
        val context = options.context
        // Unknown ids make getResourceEntryName throw NotFoundException, which is caught here and
        // treated as false.
        val exists = try {
            context.resources.getResourceEntryName(data) != null
        } catch (_: Resources.NotFoundException) {
            false
        }
        if (!exists) return null

        return Uri.parse("$SCHEME_ANDROID_RESOURCE://${context.packageName}/$data")
    }
}
