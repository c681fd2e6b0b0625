/*
 * OkHttp interceptor that decompresses gzip-encoded response bodies itself. The response is
 * rebuilt with a streaming gzip source and with the encoding and length headers removed. Any other
 * response passes through untouched.
 */
package se.velrivik.pitch.utils

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer

/**
 * Intercept every response that has "Content-Encoding: gzip" in its headers,
 * swapping the response body for a decompressed one while copying the remaining headers.
 */
class GzipDecompressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val originalResponse: Response = realChain.proceed(realChain.request())
        val headers = originalResponse.headers
        val encoding = headers.get("Content-Encoding")
        // Only an exact "gzip" header value matches; other encodings or combined values are left
        // as they are.
        if (encoding != null && "gzip" == encoding){
            val responseBody: ResponseBody? = originalResponse.body
            if (responseBody != null) {
                // The decompressed length is not known in advance, so it is marked unknown with
                // -1.
                val contentLength = -1L
                val source = GzipSource(responseBody.source())
                // Both headers describe the compressed bytes. Keeping them would make later
                // readers decompress again or expect the wrong length.
                val strippedHeaders = headers.newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build()
                val builder = originalResponse.newBuilder()
                builder.headers(strippedHeaders)
                builder.body(RealResponseBody(responseBody.contentType().toString(), contentLength, source.buffer()))
                return builder.build()
            }
        }
        return originalResponse
    }
}
