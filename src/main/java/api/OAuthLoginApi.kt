/*
 * Finishes an OAuth social login by calling a redirect endpoint given at runtime; encoded = true
 * keeps its slashes unescaped in the path.
 */
package api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import se.velrivik.pitch.model.entities.response.OAuthSocialLoginResponse

interface OAuthLoginApi {

    @GET("{redirectEndpoint}")
    fun loginWithOAuthRedirect(
        @Path(value = "redirectEndpoint", encoded = true) redirectEndpoint: String,
        @Query("state") state: String,
        @Query("code") code: String
    ): Single<OAuthSocialLoginResponse>
}
