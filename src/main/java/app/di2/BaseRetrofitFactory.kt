/*
 * Builds a Retrofit instance whose base URL is ProdConfig.baseUrl followed by
 * ClubConfig.apiPath(), using the injected OkHttpClient and Gson.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import com.google.gson.Gson
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.ProdConfig

class BaseRetrofitFactory(
    @JvmField val module: RetrofitFactory,
    @JvmField val clientProvider: Provider<OkHttpClient>,
    @JvmField val gsonProvider: Provider<Gson>
) : Factory<Any> {
    override fun get(): Any {
        val client = clientProvider.get()
        val gson = gsonProvider.get()
        // The two parts are joined by plain string concatenation, so any separating slash has to
        // come from the config values themselves.
        return RetrofitFactory.createRetrofit(
            ProdConfig.baseUrl + ClubConfig.apiPath(),
            client,
            gson
        )
    }
}
