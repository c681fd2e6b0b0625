/*
 * Maps an OkHttp HttpUrl to its string form for Coil.
 */
package app.uri

import okhttp3.HttpUrl
import coil.request.Options

class SourceFieldMapper : Mapper<HttpUrl, Any?> {
    override fun map(data: HttpUrl, options: Options) = data.toString()
}
