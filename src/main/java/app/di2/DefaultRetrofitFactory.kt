/*
 * Builds a Retrofit instance on ProdConfig.baseUrl alone, without the API path that
 * BaseRetrofitFactory appends, using the injected OkHttpClient and Gson. Each get call creates a
 * new instance.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import com.google.gson.Gson
import se.velrivik.pitch.utils.ProdConfig

class DefaultRetrofitFactory(
    @JvmField val module: RetrofitFactory,
    @JvmField val clientProvider: Provider<OkHttpClient>,
    @JvmField val gsonProvider: Provider<Gson>
) : Factory<Any> {
    override fun get(): Any {
        val client = clientProvider.get()
        val gson = gsonProvider.get()
        return RetrofitFactory.createRetrofit(ProdConfig.baseUrl, client, gson)
    }
}
