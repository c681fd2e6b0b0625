/*
 * Factory with two modes, picked by constructor. Kind 0 creates a Retrofit instance for the club's
 * API path from an OkHttpClient and Gson, and kind 1 builds an OnboardingRepository from the pitch
 * API, the OAuth login API and a third dependency. The dependency field holds the RetrofitFactory
 * in kind 0 and a provider in kind 1, so get casts it per branch.
 */
package app.di2

import api.OAuthLoginApi
import api.PitchApi
import app.feed2.OnboardingRepository
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.ProdConfig

class ServiceFactory2 private constructor(
    private val kind: Int,
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val dependency: Any
) : Factory<Any> {

    constructor(
        retrofitFactory: RetrofitFactory,
        httpClient: Provider<*>,
        gson: Provider<*>
    ) : this(0, httpClient, gson, retrofitFactory)

    constructor(
        pitchApi: Provider<*>,
        oauthLoginApi: Provider<*>,
        userRepository: Provider<*>
    ) : this(1, pitchApi, oauthLoginApi, userRepository)

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val retrofitFactory = dependency as RetrofitFactory
                val client = first.get() as OkHttpClient
                val gsonInstance = second.get() as Gson
                // The base URL is the production base URL followed directly by the club's API
                // path, with no separator added between them.
                val service = RetrofitFactory.createRetrofit(ProdConfig.baseUrl + ClubConfig.apiPath(), client, gsonInstance)
                service
            }

            else -> {
                val pitchApi = first.get() as PitchApi
                val oauthLoginApi = second.get() as OAuthLoginApi
                OnboardingRepository(pitchApi, oauthLoginApi, (dependency as Provider<*>).value())
            }
        }
    }
}
