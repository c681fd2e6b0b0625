/*
 * Parses any string into a Uri with toUri, without validating it.
 */
package app.uri

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri = data.toUri()
}
