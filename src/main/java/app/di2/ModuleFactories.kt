package app.di2

import ads.AdRequestFactory
import api.PitchApi
import app.feed2.DateFeedLoader
import com.google.gson.GsonBuilder
import dagger.internal.Factory
import javax.inject.Provider
import app.network.RetryInterceptor
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.utils.QuestionTypeAdapter
import se.velrivik.pitch.utils.ReactionTypeAdapter
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/** Kind 0: the API error interceptor of the main client (module only); kind 1: the ad request factory from the context. */
class HttpInterceptorFactory(private val dependency: Any, private val kind: Int) : Factory<Any> {
    override fun get(): Any = when (kind) {
        0 -> ApiErrorInterceptor()
        else -> AdRequestFactory((dependency as Provider<*>).value())
    }
}

/** The last interceptor of the main client's set. */
class LoggingInterceptorFactory(private val module: AuthModule) : Factory<Any> {
    override fun get(): Any = RetryInterceptor()
}

/** The remote client's own interceptor: JSON content type and accept headers. */
class RemoteInterceptorFactory(private val module: AuthModule) : Factory<Any> {
    override fun get(): Any = HeaderInterceptor()
}

/** Kind 0: the app's Gson (module only), reading each Question as the subclass its type names and each chat reaction as an answer or a message; kind 1: the date feed loader on the pitch API. */
class GsonModuleFactory(private val dependency: Any, private val kind: Int) : Factory<Any> {
    override fun get(): Any = when (kind) {
        0 -> GsonBuilder().registerTypeAdapter(Question::class.java, QuestionTypeAdapter())
            .registerTypeAdapter(Reaction::class.java, ReactionTypeAdapter()).create()
        else -> DateFeedLoader((dependency as Provider<*>).value<PitchApi>())
    }
}
