/*
 * Builds one of two objects, with the constructor used fixing the id. The RetrofitFactory
 * constructor sets id 0, and get then builds a Retrofit from an OkHttpClient and Gson. The
 * three-provider constructor sets id 1, and get then builds the app.feed2 SeriesRepository from
 * PitchApi, the app.sync2 SeriesRepository (aliased SeriesLocalStorage) and a LikeRepository. The
 * providers are read again on every call, so each call returns a new object.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import api.PitchApi
import com.google.gson.Gson
import app.feed2.LikeRepository
import app.feed2.SeriesRepository
import app.sync2.SeriesRepository as SeriesLocalStorage

/** Switching provider; [id] selects which dependency is built. */
class ApiServiceFactory : Factory<Any> {
    @JvmField val id: Int
    @JvmField val firstProvider: Provider<*>
    @JvmField val secondProvider: Provider<*>
    @JvmField val dependency: Any

    constructor(apiProvider: Provider<*>, seriesProvider: Provider<*>, likeRepositoryProvider: Provider<*>) {
        id = 1
        firstProvider = apiProvider
        secondProvider = seriesProvider
        dependency = likeRepositoryProvider
    }

    constructor(module: RetrofitFactory, clientProvider: Provider<*>, gsonProvider: Provider<*>) {
        id = 0
        dependency = module
        firstProvider = clientProvider
        secondProvider = gsonProvider
    }

    override fun get(): Any {
        when (id) {
            0 -> {
                val client = firstProvider.get() as OkHttpClient
                val gson = secondProvider.get() as Gson
                // The base URL is the literal written here, not a value from ProdConfig as in
                // BaseRetrofitFactory and DefaultRetrofitFactory.
                return RetrofitFactory.createRetrofit("http://dynamic.url", client, gson)
            }
            else -> {
                val api = firstProvider.get() as PitchApi
                val seriesRepository = secondProvider.get() as SeriesLocalStorage
                val likeRepository = (dependency as Provider<*>).get() as LikeRepository
                return SeriesRepository(api, seriesRepository, likeRepository)
            }
        }
    }
}
