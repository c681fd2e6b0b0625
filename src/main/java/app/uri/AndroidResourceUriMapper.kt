/*
 * Coil mapper that rewrites a named android.resource URI (package, type, name) into the numeric
 * form (package, id). It returns null for any other scheme or shape.
 */
package app.uri

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.net.Uri
import coil.request.Options

class AndroidResourceUriMapper : Mapper<Uri, Uri?> {
    override fun map(data: Uri, options: Options): Uri? {
        if (data.scheme != SCHEME_ANDROID_RESOURCE) return null
        val authority = data.authority
        // Exactly two path segments are required; for example, the path drawable/icon gives type
        // drawable and name icon.
        if (authority.isNullOrBlank() || data.pathSegments.size != 2) return null

        val packageName = data.authority.orEmpty()
        // Throws if the package named by the authority is not installed.
        val resources = options.context.packageManager.getResourcesForApplication(packageName)
        val type = data.pathSegments[0]
        val entryName = data.pathSegments[1]
        val id = resources.getIdentifier(entryName, type, packageName)
        // An unknown name resolves to id 0, and check then throws IllegalStateException.
        check(id != 0) { "Invalid android.resource URI: $data" }
        return Uri.parse("$SCHEME_ANDROID_RESOURCE://$packageName/$id")
    }
}
