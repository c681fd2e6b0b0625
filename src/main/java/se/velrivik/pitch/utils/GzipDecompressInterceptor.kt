package se.velrivik.pitch.utils

/**
 * Intercept every response that has "Content-Encoding: gzip" in its headers,
 * swapping the response body for a decompressed one while copying the headers.
 */
class GzipDecompressInterceptor : d20.v_2 {

    override fun intercept(chain: d20.v_2.a_2): d20.f0_2 {
        val realChain = chain as i20.f_2
        val originalResponse: d20.f0_2 = realChain.a(realChain.e)
        val headers = originalResponse.g
        val encoding = headers.a("Content-Encoding")
        // Only an exact, case-sensitive "gzip" value triggers the swap. Other encodings, and
        // responses with no body, pass through as received.
        if (encoding != null && "gzip" == encoding){
            val responseBody: d20.g0_2? = originalResponse.h
            if (responseBody != null) {
                val contentLength = responseBody.contentLength()
                val source = s20.r_2(responseBody.source())
                val strippedHeaders = headers.i().d()
                val builder = d20.f0_2.a_2(originalResponse)
                builder.c(strippedHeaders)
                builder.g = i20.g_2(responseBody.contentType().toString(), contentLength, s20.x_2.b(source))
                return builder.a()
            }
        }
        return originalResponse
    }
}
