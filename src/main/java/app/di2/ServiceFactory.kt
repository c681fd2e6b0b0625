/*
 * Builds one of two objects, with the constructor used fixing the id. The RetrofitFactory
 * constructor sets id 0, and get then builds a Retrofit on ProdConfig.baseUrl plus
 * ClubConfig.alternateApiPath(). The other constructor sets id 1, and get then builds a
 * LikeRepository from the application context, a LikesRepository and a ChannelRepository. The
 * providers are read on every call, so each call returns a new object.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import android.content.Context
import app.channel.ChannelRepository
import com.google.gson.Gson
import app.feed2.LikeRepository
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.ProdConfig
import app.sync2.LikesRepository

/** Switching provider; [id] selects which dependency is built. */
class ServiceFactory : Factory<Any> {
    @JvmField val id: Int
    @JvmField val dependency: Any
    @JvmField val firstProvider: Provider<*>
    @JvmField val secondProvider: Provider<*>

    /**
     * Passing the context factory selects id 1. channelProvider is stored as dependency and read
     * only in the else branch.
     */
    constructor(contextFactory: ApplicationContextFactory, likesProvider: Provider<*>, channelProvider: Provider<*>) {
        id = 1
        firstProvider = contextFactory
        secondProvider = likesProvider
        dependency = channelProvider
    }

    /**
     * Sets id 0; clientProvider and gsonProvider feed the Retrofit branch of get.
     */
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
                // Differs from BaseRetrofitFactory only in using alternateApiPath() in place of
                // apiPath() after the same base URL.
                return RetrofitFactory.createRetrofit(
                    ProdConfig.baseUrl + ClubConfig.alternateApiPath(),
                    client,
                    gson
                )
            }
            else -> {
                // Here firstProvider is the ApplicationContextFactory, so this Context is the
                // application context.
                val context = firstProvider.get() as Context
                val likesRepository = secondProvider.get() as LikesRepository
                val channelRepository = (dependency as Provider<*>).get() as ChannelRepository
                return LikeRepository(context, likesRepository, channelRepository)
            }
        }
    }
}
