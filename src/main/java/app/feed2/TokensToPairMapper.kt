/*
 * Splits a TokensResponse into a Pair of its video list and its tokens. The !! makes the mapping
 * throw NullPointerException when tokens is null.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Tokens
import se.velrivik.pitch.model.entities.response.TokensResponse
import se.velrivik.pitch.model.entities.response.Video

object TokensToPairMapper : Lambda<Pair<List<Video>, Tokens>>(1), Function1<TokensResponse<List<Video>>, Pair<List<Video>, Tokens>> {
    override fun invoke(res: TokensResponse<List<Video>>): Pair<List<Video>, Tokens> {
        return Pair(res.data, res.tokens!!)
    }
}
