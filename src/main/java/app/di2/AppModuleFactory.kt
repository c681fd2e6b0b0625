/*
 * Builds one object chosen by id: 0 an AppAccountAuthenticator for the Application, 1 the team DAO
 * from ForzaDatabase, 2 an OkHttpClient carrying the supplied header interceptor, and any other
 * value a FeedRepository from a Context and Gson. Only the else branch reads dependency, as a
 * Provider of Gson.
 */
package app.di2

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import android.app.Application
import android.content.Context
import app.auth.AppAccountAuthenticator
import com.google.gson.Gson
import app.db2.StandingRepository
import app.feed2.FeedRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class AppModuleFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

    /**
     * Stores gsonProvider as dependency and contextProvider as provider, with id 3, so get takes
     * the FeedRepository branch.
     */
    constructor(contextProvider: Provider<*>, gsonProvider: Provider<*>) : this(gsonProvider, contextProvider, 3)

    override fun get(): Any {
        when (id) {
            0 -> {
                val application = provider.get() as Application
                return AppAccountAuthenticator(application)
            }
            1 -> {
                val database = provider.get() as ForzaDatabase
                val teamDao: StandingRepository = database.teamDao()
                Preconditions.checkNotNullFromProvides(teamDao)
                return teamDao
            }
            2 -> {
                val headerInterceptor = provider.get() as Interceptor
                val builder = OkHttpClient.Builder()
                val logging = HttpLoggingInterceptor()
                // At level NONE the logging interceptor passes calls through without logging
                // anything.
                logging.level = HttpLoggingInterceptor.Level.NONE
                // Interceptors run in the order they are added, so the header interceptor changes
                // the request before the logging interceptor sees it.
                builder.addInterceptor(headerInterceptor)
                builder.addInterceptor(logging)
                return builder.build()
            }
            else -> {
                val context = provider.get() as Context
                val gson = (dependency as Provider<*>).get() as Gson
                return FeedRepository(context, gson)
            }
        }
    }
}
