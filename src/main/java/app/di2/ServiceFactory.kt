package app.di2

import android.content.Context
import app.channel.ChannelRepository
import com.google.gson.Gson
import app.feed2.LikeRepository
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.ProdConfig
import app.sync2.LikesRepository

/** Switching provider; [id] selects which dependency is built. */
class ServiceFactory : ru.b_2<Any> {
    @JvmField val id: Int
    @JvmField val dependency: Any
    @JvmField val firstProvider: tx.a_2<*>
    @JvmField val secondProvider: tx.a_2<*>

    /**
     * Passing the context factory selects id 1. likesProvider is stored as dependency and read
     * only in the else branch.
     */
    constructor(contextFactory: ApplicationContextFactory, channelProvider: tx.a_2<*>, likesProvider: tx.a_2<*>) {
        id = 1
        firstProvider = contextFactory
        secondProvider = channelProvider
        dependency = likesProvider
    }

    /**
     * Passing the RetrofitFactory module selects id 0. The module is kept in dependency, but
     * branch 0 reads only the two providers.
     */
    constructor(module: RetrofitFactory, clientProvider: tx.a_2<*>, gsonProvider: tx.a_2<*>) {
        id = 0
        dependency = module
        firstProvider = clientProvider
        secondProvider = gsonProvider
    }

    override fun get(): Any {
        when (id) {
            0 -> {
                val client = firstProvider.get() as d20.y_2
                val gson = secondProvider.get() as Gson
                // The base URL plus alternateApiPath differs from BaseRetrofitFactory only in the
                // path appended.
                return RetrofitFactory.createRetrofit(
                    ProdConfig.instance.baseUrl() + FlavorConfig.instance.alternateApiPath(),
                    client,
                    gson
                )
            }
            else -> {
                // Any id other than 0 builds a LikeRepository and needs all three providers typed
                // as cast here.
                val context = firstProvider.get() as Context
                val channelRepository = secondProvider.get() as ChannelRepository
                val likesRepository = (dependency as tx.a_2<*>).get() as LikesRepository
                return LikeRepository(context, channelRepository, likesRepository)
            }
        }
    }
}
